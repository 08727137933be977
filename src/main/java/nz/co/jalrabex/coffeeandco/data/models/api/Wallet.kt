/*
 * A consumer's wallet balance, currency and tenant, read from JSON and writable to an Android
 * Parcel.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class Wallet(
    val balance: Double,
    val consumerId: String,
    @JvmField
    val currency: String,
    val id: String,
    val tenantId: String
): Parcelable
