package app.payment

import com.cafeplusco.hu.R
import kotlinx.coroutines.CoroutineScope
import logging.Analytics
import kotlin.coroutines.Continuation

/**
 * Sends a confirmed change of a token to the server (send); the screen then closes (Idle) and the
 * list reloads when it shows again. A failure logs failure, shows the general error and leaves the
 * screen open.
 */
private suspend fun PaymentTokenEditor.sendChange(failure: String, send: suspend () -> Unit) {
    try {
        send()
        hideLoading()
        postEvent(Idle.INSTANCE)
    } catch (e: Throwable) {
        Analytics.logError(e, failure)
        hideLoading()
        postEvent(app.payment.Error(R.string.general_error_serviceunavailable, e))
    }
}

/** PaymentRetryAction 0: the confirmed update, which saves the edited token (its name). */
class UpdatePaymentTokenJob(private val editor: PaymentTokenEditor, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(editor) {
        sendChange("Could not update payment token ${updatedToken.id}") {
            dataRepository.updatePaymentToken(updatedToken)
        }
    }
}

/** PaymentRetryAction 2: the confirmed deletion of the token. */
class DeletePaymentTokenJob(private val editor: PaymentTokenEditor, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(editor) {
        sendChange("Could not delete payment token ${originalToken.id}") {
            dataRepository.deletePaymentToken(originalToken)
        }
    }
}
