package app.runnables

import adapters.BelnoNorFragment
import nz.co.jalrabex.coffeeandco.screensmain.home.belnonor.voucherdetails.BelnoNorVoucherDetailsFragment

/**
 * Starts the sparkle over the loyalty points when they changed. kind 20: the voucher tab
 * (BelnoNorFragment); 21: the voucher details screen.
 */
class BalanceSparkleRunnable(private val fragment: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            20 -> (fragment as BelnoNorFragment).binding.sparkleView.startSparkling()
            else -> (fragment as BelnoNorVoucherDetailsFragment).binding.balanceSparkle.startSparkling()
        }
    }
}
