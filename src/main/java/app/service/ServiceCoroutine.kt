package app.service

import android.os.Build
import app.model.MessageTooLongError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.Analytics
import nz.co.jalrabex.coffeeandco.data.models.api.FeedbackForm
import service.Failure
import service.ServiceSubmittedEvent
import service.ServiceViewModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Sends the service request: the chosen subject, the message, the device, the device location
 * when the user allowed it ("latitude,longitude" in location) and the machine, order, top-up or
 * wallet transaction the screen was opened for.
 */
class ServiceCoroutine(
    private val viewModel: ServiceViewModel,
    private val message: String,
    private val location: Ref.ObjectRef<*>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showLoading()
        try {
            val form = FeedbackForm(
                viewModel.pendingMessage,
                message,
                "1.3.0: ${Build.MODEL}",
                location.element as String?,
                viewModel.machineId,
                viewModel.orderId,
                viewModel.topUpId,
                viewModel.walletId
            )
            viewModel.dataRepository.submitFeedback(form)
            Analytics.logInfo("Service request sent")
            viewModel.send(ServiceSubmittedEvent())
        } catch (e: CancellationException) {
            throw e
        } catch (e: MessageTooLongError) {
            // An Error, not an Exception: the message is over 255 characters.
            viewModel.send(Failure(e.messageResId, e))
        } catch (e: Throwable) {
            Analytics.logError(e, "Could not send the service request")
            viewModel.send(Failure(0, e))
        } finally {
            viewModel.hideLoading()
        }
    }
}
