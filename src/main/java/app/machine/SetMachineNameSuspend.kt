package app.machine

import com.cafeplusco.hu.R
import logging.Analytics

suspend fun MachineDetailsViewModel.setMachineName(title: CharSequence?) {

    try {

        dataRepository.setFavouriteTitle(machine, title)
    } catch (e: Throwable) {
        Analytics.logError(e)
        hideLoading()
        // On failure the stored nickname is re-read and posted, so observers get it back in place
        // of the rejected title.
        val t = dataRepository.getMachineNickname(machine)
        postEvent(MachineNameChangedEvent(t))
        postEvent(ErrorEvent(R.string.machinedetails_machinename_set_error, e))
    }
}
