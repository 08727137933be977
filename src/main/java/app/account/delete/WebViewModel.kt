package app.account.delete

import app.events.EventChannel
import app.vending.AccountRepository
import app.vending.LegalDocument

/**
 * The delete-account screen: shows the delete-account page in the app's language, and deletes the
 * account once the user confirms (EventAction 27, deleteAccount()).
 */
class WebViewModel(@JvmField val repository: AccountRepository) : EventChannel() {

    init {
        send(DeleteAccountPageEvent(LegalDocument.DeleteAccount.titleRes, LegalDocument.DeleteAccount.localizedUrl()))
    }
}
