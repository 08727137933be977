package app.purchase

import app.events.EventChannel
import app.transactions.OrderTransaction
import app.vending.AccountRepository
import formatting.DisplayFormatter

/**
 * The order (purchase) details screen of one order of the wallet's history: the header shows
 * what was paid and for what; the rows show the account the order was paid from and the product.
 */
class TopUpViewModel(
    @JvmField val transaction: OrderTransaction,
    @JvmField val repository: AccountRepository
) : EventChannel() {

    /** What the order cost. */
    @JvmField
    val title: String = DisplayFormatter.format(transaction.reference, transaction.amount)

    /** What was bought. */
    @JvmField
    val subtitle: String = transaction.productName

    /** The amount taken from the account the order was paid from. */
    @JvmField
    val accountLabel: String = title

    @JvmField
    val productLabel: String = transaction.productName

    /** The product's price. */
    @JvmField
    val productValue: String = transaction.order.products?.firstOrNull()
        ?.let { DisplayFormatter.format(it.currency ?: transaction.reference, it.unitPrice) } ?: title
}
