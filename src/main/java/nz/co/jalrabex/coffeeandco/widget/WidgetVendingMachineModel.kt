/*
 * Favourite machine data for the widget, serialised as JSON by Moshi and as a Parcelable; all
 * fields required.
 */
package nz.co.jalrabex.coffeeandco.widget

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class WidgetVendingMachineModel(
    val machineLookupNumber: String,
    val name: String,
    val address: String
) : Parcelable
