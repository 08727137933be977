/*
 * Logs the attempt, then refreshes the existing login via accountRepository.
 */
package app.remote.api

import logging.Analytics

suspend fun ApiProvider.refreshLogin() = run {
    Analytics.log("Attempting to refresh existing login in interceptor")

    accountRepository.refreshExistingLogin(null)
}
