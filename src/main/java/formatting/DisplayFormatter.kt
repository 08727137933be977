package formatting

import app.di.AppConstants
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet
import java.text.NumberFormat
import java.util.Currency

/**
 * Money as the app shows it: the amount with Hungarian grouping and no decimals, a space, then
 * the currency's symbol (for example 12500 HUF gives "12 500 Ft").
 */
object DisplayFormatter {

    /** The symbol of the currency code in Hungarian; an unknown code is shown as it is. */
    @JvmStatic
    fun formatCurrency(currency: String): String =
        try {
            Currency.getInstance(currency).getSymbol(AppConstants.HUNGARIAN_LOCALE)
        } catch (e: IllegalArgumentException) {
            currency
        }

    @JvmStatic
    fun format(currency: String, amount: Double): String {
        val numberFormat = NumberFormat.getNumberInstance(AppConstants.HUNGARIAN_LOCALE)
        numberFormat.maximumFractionDigits = 0
        return numberFormat.format(amount) + ' ' + formatCurrency(currency)
    }

    /** The amount of a transaction row. */
    @JvmStatic
    fun formatLabel(currency: String, amount: Double): String = format(currency, amount)

    /** The price of an order. */
    @JvmStatic
    fun formatPrice(currency: String, amount: Double): String = format(currency, amount)

    /** The balance of the wallet. */
    @JvmStatic
    fun formatWalletLabel(wallet: Wallet): String = format(wallet.currency, wallet.balance)
}
