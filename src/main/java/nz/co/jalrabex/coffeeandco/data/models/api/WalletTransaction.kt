/*
 * One wallet movement: action type, amount, creation time in milliseconds and wallet, with an
 * optional order id; readable from JSON and parcelable.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class WalletTransaction(
    @JvmField
    val id: String,
    val actionType: String,
    @JvmField
    val amount: Double,
    @JvmField
    val createdDateMillis: Long,
    val walletId: String,
    val orderId: String?
): Parcelable
