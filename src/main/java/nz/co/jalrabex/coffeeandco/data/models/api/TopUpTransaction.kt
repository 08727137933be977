/*
 * A top-up transaction record that Moshi reads from JSON and Android can put into Parcels; the raw
 * status string becomes a TransactionStatus only when it is asked for.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import app.model.TransactionStatus

@JsonClass(generateAdapter = true)
@Parcelize
class TopUpTransaction(
    @JvmField
    val amount: Double,
    val consumerId: String,
    val createdBy: String,
    @JvmField
    val createdDateMillis: Long,
    @JvmField
    val currency: String,
    @JvmField
    val id: String,
    val options: List<TransactionOption>,
    val saveToken: Boolean?,
    @JvmField
    val status: String,
    val tenantId: String,
    val tokenId: String?,
    @JvmField
    val type: String,
    val walletId: String
) : Parcelable {
    // Java reads these properties both as fields and through accessors.
    fun getAmount(): Double = amount

    fun getCreatedDateMillis(): Long = createdDateMillis

    fun getCurrency(): String = currency

    fun getId(): String = id

    fun getType(): String = type

    // Unrecognised status strings map to UNKNOWN
    fun getStatus(): TransactionStatus {
        return try {
            // valueOf needs the exact constant name, so a status that differs only in letter case
            // also ends up as UNKNOWN.
            TransactionStatus.valueOf(this.status)
        } catch (e: Exception) {
            TransactionStatus.UNKNOWN
        }
    }

    /**
     * This is recomputed from getStatus on every read and has no backing field, so Parcelize does
     * not write it. Only REFUND_SUCCESS and WALLET_SUCCESS give true; UNKNOWN and every other
     * status give false.
     */
    val isSuccessful: Boolean
        get() {
            val status = getStatus()
            return status == TransactionStatus.REFUND_SUCCESS || status == TransactionStatus.WALLET_SUCCESS
        }
}
