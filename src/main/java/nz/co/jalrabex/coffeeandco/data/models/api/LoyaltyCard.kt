/*
 * Holds a loyalty card's id, points balance and currency, readable from JSON and parcelable for
 * passing between Android components.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) @Parcelize class LoyaltyCard(val id: String,
        val pointsBalance: Int,
        val currency: String) : Parcelable {

    // Equality ignores the currency
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LoyaltyCard
        if (id != other.id) return false
        return pointsBalance == other.pointsBalance
    }

    /**
     * Combines the same two fields that equals compares, so equal cards hash alike; cards
     * differing only in currency also hash alike.
     */
    override fun hashCode(): Int = id.hashCode() * 31 + pointsBalance
}
