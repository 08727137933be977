package nz.co.jalrabex.coffeeandco.data.models.api

import logging.Analytics
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.model.DiscountDetails
import app.model.DiscountType
import kotlinx.parcelize.Parcelize

/**
 * Models a user's order
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Order(
    @JvmField
    val createdDateMillis: Long,
    @JvmField
    val currency: String,
    @JvmField
    val destinationMachineId: String,
    val events: List<OrderEvent>,
    @JvmField
    val id: String,
    @JvmField
    val products: List<Product>?,
    @JvmField
    val status: String,
    val tenantId: String,
    @JvmField
    val totalPrice: Double?,
    val walletId: String,
    val orderType: String?
) : Parcelable {
    // Java reads these properties both as fields and through accessors.
    fun getCreatedDateMillis(): Long = createdDateMillis

    fun getCurrency(): String = currency

    fun getDestinationMachineId(): String = destinationMachineId

    fun getId(): String = id

    fun getProducts(): List<Product>? = products

    fun getStatus(): String = status

    /**
     * Looks at the first event whose eventType equals "walletDebitSale", ignoring case. It
     * returns null unless that event has both a parseable discountAmount string and a
     * discountRuleMessage.
     */
    fun discountDetails(): DiscountDetails? {
        val saleEvent = events.firstOrNull {
            it.eventType.equals("walletDebitSale", ignoreCase = true)
        }
        saleEvent?.let {
            val eventDetail = it.eventDetail

            // The amount is expected as a string, so "1.50" gives 1.5. A JSON number or
            // unparseable text gives null, and so no details.
            val amount = (eventDetail["discountAmount"] as? String)?.toDoubleOrNull()

            val message = eventDetail["discountRuleMessage"] as? String

            if (amount != null && message != null) {
                val discountRuleTypeStr = eventDetail["discountRuleType"] as? String
                var discountType = DiscountType.UNKNOWN
                discountRuleTypeStr?.let { discountRuleType ->
                    try {
                        discountType = DiscountType.valueOf(discountRuleType)
                    } catch (e: Throwable) {
                        Analytics.log("No matching discount rule type for $discountRuleType")
                    }
                }
                return DiscountDetails(amount, message, discountType)
            }
        }
        return null
    }

    // Orders count as equal when they share an id and status
    override fun equals(other: Any?): Boolean {
        return other is Order && id == other.id && status == other.status
    }

    override fun hashCode(): Int {
        return 31 * id.hashCode() + status.hashCode()
    }

    /**
     * orderType is not part of this string.
     */
    override fun toString(): String {
        return "Order(createdDateMillis=$createdDateMillis, currency='$currency', " +
            "destinationMachineId='$destinationMachineId', events=$events, id='$id', " +
            "products=$products, status='$status', tenantId='$tenantId', " +
            "totalPrice=$totalPrice, walletId='$walletId')"
    }
}
