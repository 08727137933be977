package app.remote.api

import android.os.Bundle
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet

/**
 * The argument bundles that screens navigate with, and the keys the destinations read them by.
 */
object NavArgsFactory {

    const val KEY_MACHINE = "_KEY_MACHINE"
    const val KEY_WALLET = "_KEY_WALLET"
    const val ARG_TOPUP_REDIRECT = "_ARG_TOPUP_REDIRECT"
    const val ARG_FROMTOPUP = "ARG_FROMTOPUP"

    /** Machine details of [machine]. */
    @JvmStatic
    fun machineDetailsArgs(machine: VendingMachine): Bundle =
        Bundle().apply { putParcelable(KEY_MACHINE, machine) }

    /** Connecting to [machine] with ZenmeRo, paying from [wallet] when known. */
    @JvmStatic
    fun zenmeRoConnectArgs(machine: VendingMachine, wallet: Wallet?): Bundle =
        Bundle().apply {
            putParcelable(KEY_MACHINE, machine)
            putParcelable(KEY_WALLET, wallet)
        }

    /**
     * Home, opening the tab of bottom-bar item [menuItemId] (0: none); [fromTopUp] makes the
     * top-up tab sparkle its balance.
     */
    @JvmStatic
    fun homeArgs(menuItemId: Int, fromTopUp: Boolean): Bundle =
        Bundle().apply {
            putInt(ARG_TOPUP_REDIRECT, menuItemId)
            putBoolean(ARG_FROMTOPUP, fromTopUp)
        }
}
