package app.remote.api

import android.os.Bundle
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet

/**
 * The argument bundles of the main nav graph's screens: the machine connect screen (machine and
 * wallet), machine details (machine) and the home tabs (the tab to open, and whether the user comes
 * from a top-up).
 */
object NavArgsFactory {

    const val KEY_MACHINE = "_KEY_MACHINE"
    const val KEY_WALLET = "_KEY_WALLET"
    const val ARG_TOPUP_REDIRECT = "_ARG_TOPUP_REDIRECT"
    const val ARG_FROMTOPUP = "ARG_FROMTOPUP"

    /** The connect screen's arguments; the wallet may be null (the screen then loads it). */
    @JvmStatic
    fun zenmeRoConnectArgs(machine: VendingMachine, wallet: Wallet?): Bundle = Bundle().apply {
        putParcelable(KEY_MACHINE, machine)
        putParcelable(KEY_WALLET, wallet)
    }

    @JvmStatic
    fun create(machine: VendingMachine, wallet: Wallet?): Bundle = zenmeRoConnectArgs(machine, wallet)

    @JvmStatic
    fun machineDetailsArgs(machine: VendingMachine): Bundle = Bundle().apply {
        putParcelable(KEY_MACHINE, machine)
    }

    /** HomeFragment opens the tab of menu id tabId; fromTopUp tells it the user comes from a top-up. */
    @JvmStatic
    fun buildArgs(tabId: Int, fromTopUp: Boolean): Bundle = Bundle().apply {
        putInt(ARG_TOPUP_REDIRECT, tabId)
        putBoolean(ARG_FROMTOPUP, fromTopUp)
    }

    @JvmStatic
    fun homeArgs(tabId: Int, fromTopUp: Boolean): Bundle = buildArgs(tabId, fromTopUp)
}
