package nz.co.jalrabex.coffeeandco.data.models.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Lists of deleted, updated and added vending machines.
 */
@Parcelize
@JsonClass(generateAdapter = true)
class VendingMachineChanges(
    val deleted: List<VendingMachine>,

    val updated: List<VendingMachine>,

    val added: List<VendingMachine>

) : Parcelable
