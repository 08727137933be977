package app.payment

import com.cafeplusco.hu.R
import kotlinx.coroutines.CoroutineScope
import logging.Analytics
import kotlin.coroutines.Continuation

/**
 * Saves the edited token (its name) on the server; the screen then closes (Idle). A failure shows
 * the general error and leaves the screen open.
 */
private suspend fun PaymentTokenEditor.saveUpdatedToken() {
    try {
        dataRepository.submitPayment(updatedToken)
        hideLoading()
        postEvent(Idle.INSTANCE)
    } catch (e: Throwable) {
        Analytics.logError(e, "Could not update payment token ${updatedToken.id}")
        hideLoading()
        postEvent(app.payment.Error(R.string.general_error_serviceunavailable, e))
    }
}

/**
 * Deletes the token on the server; the screen then closes (Idle) and the list reloads when it
 * shows again. A failure shows the general error.
 */
private suspend fun PaymentTokenEditor.deleteToken() {
    try {
        dataRepository.submitPaymentToken(originalToken)
        hideLoading()
        postEvent(Idle.INSTANCE)
    } catch (e: Throwable) {
        Analytics.logError(e, "Could not delete payment token ${originalToken.id}")
        hideLoading()
        postEvent(app.payment.Error(R.string.general_error_serviceunavailable, e))
    }
}

/** PaymentRetryAction 0: the confirmed update. */
class UpdatePaymentTokenJob(private val editor: PaymentTokenEditor, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = editor.saveUpdatedToken()
}

/** PaymentRetryAction 2: the confirmed deletion. */
class DeletePaymentTokenJob(private val editor: PaymentTokenEditor, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = editor.deleteToken()
}
