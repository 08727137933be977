/*
 * Saves a new favourite title for the machine. On failure it logs the error, hides loading, posts
 * the nickname read back from the repository, and then posts an error event.
 */
package app.machine

import com.cafeplusco.hu.R
import kotlinx.coroutines.CoroutineScope
import logging.Analytics
import kotlin.coroutines.Continuation

suspend fun MachineDetailsViewModel.setMachineName(title: CharSequence?) {

    try {

        dataRepository.setFavouriteTitle(machine, title)
    } catch (e: Throwable) {
        Analytics.logError(e)
        hideLoading()
        // It is read again after the failed write, so the event carries the name that is still
        // stored.
        val t = dataRepository.getMachineNickname(machine)
        postEvent(MachineNameChangedEvent(t))
        postEvent(ErrorEvent(R.string.machinedetails_machinename_set_error, e))
    }
}

/** Java's way to launch [setMachineName] with the field's new text. */
class SetMachineNameSuspend(private val viewModel: MachineDetailsViewModel, private val title: CharSequence?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setMachineName(title)
}
