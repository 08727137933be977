/*
 * Records a user's favourite for a machine through its machineId, with a custom name and a sort
 * order. Equality and hashing use only machineId and customName, so id and sortOrder never affect
 * whether two favourites match.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** Stores favourite information of a Vending Machine. */
@Parcelize
@JsonClass(generateAdapter = true)
class VendingMachineFavourite(
    val id: Int? = null,
    val machineId: String,
    var customName: String,
    var sortOrder: Int = 0
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VendingMachineFavourite

        if (machineId != other.machineId) return false
        if (customName != other.customName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = machineId.hashCode()
        result = 31 * result + customName.hashCode()
        return result
    }
}
