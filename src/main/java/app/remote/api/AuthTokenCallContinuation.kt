/*
 * Logs in via accountRepository with an AuthToken's login and password.
 */
package app.remote.api

import nz.co.jalrabex.coffeeandco.data.models.api.AuthToken

suspend fun ApiProvider.authTokenCall(authToken: AuthToken) =
    accountRepository.login(authToken.login, authToken.password)
