/*
 * Loads the wallet for a deeplinked machine and stores it in walletLive, then sends a
 * machine-and-wallet state, or on failure logs the error and sends an error state.
 */
package app.zenmero

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine
import logging.Analytics

suspend fun zenmeRoDeeplink(viewModel: ZenmeRoViewModel, machine: VendingMachine)
{
    viewModel.showLoading()
    try
    {
        val wallet = viewModel.dataRepository.loadWallet()
        viewModel.walletLive.value = wallet
        viewModel.hideLoading()
        viewModel.send(MachineAndWalletState(machine, wallet))
    }
    catch (t: Throwable)
    {
        Analytics.logError(t)
        // Hidden here too, so a failed load does not leave the loader showing.
        viewModel.hideLoading()
        viewModel.send(ErrorState(t))
    }
}
