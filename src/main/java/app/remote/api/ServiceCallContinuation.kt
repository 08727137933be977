package app.remote.api

// Logs in again with the repository's default credentials
internal suspend fun ApiProvider.serviceCall() =
    accountRepository.login()
