/*
 * Deletes the user's account and logs out only if deletion succeeds; any failure is logged and
 * posted as an error event.
 */
package app.account.delete

import logging.Analytics

suspend fun WebViewModel.deleteAccount() {
    try {
        repository.deleteUserAccount()
        repository.logout()
    } catch (e: Throwable) {
        Analytics.logError(e, "Delete account failed")
        postEvent(DeleteAccountErrorEvent())
    }
}
