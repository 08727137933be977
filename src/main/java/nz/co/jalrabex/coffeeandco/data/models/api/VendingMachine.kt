/*
 * Describes one vending machine as read from JSON, whose keys differ from the property names
 * through @Json. It also serves as a Parcelable and as a map cluster item placed at its GPS
 * coordinates. Beyond the constructor data, it carries local favourite, status and distance state
 * that is left out of parcelling, so a parcelled copy comes back with no favourite, status
 * Disabled and no distance. Identity rests only on machineLookupNumber, and updateDistance must
 * run before distanceText shows anything.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import android.os.Parcelable
import app.model.ItemCategory
import app.model.PayMenuOption
import com.cafeplusco.hu.R
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.google.maps.android.clustering.ClusterItem
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

@Parcelize
@JsonClass(generateAdapter = true)
class VendingMachine(
    @Json(name = "siOnyxSNr")
    @JvmField
    val onyxSerialNumber: String?,
    @Json(name = "xtMandantGeraeteNr") // ID
    @JvmField
    val machineLookupNumber: String,
    @Json(name = "siGeraeteNrSI")
    val equipmentNumber: String?,
    @Json(name = "siAufstellplatzID")
    @JvmField
    val locationId: String?,
    @Json(name = "siCustomerName")
    val customerName: String,
    @Json(name = "siCustomerName2")
    val customerName2: String?,
    @Json(name = "siCustomerAddress")
    @JvmField
    val customerAddress: String,
    @Json(name = "siCustomerAddress2")
    val customerAddress2: String?,
    @Json(name = "siCustomerPostCode")
    val customerPostalCode: String,
    @Json(name = "siCustomerCity")
    val customerCity: String,
    @Json(name = "alLatitude")
    val gpsLatitude: Double,
    @Json(name = "alLongitude")
    val gpsLongitude: Double,
    @Json(name = "xxZenmeRo")
    @JvmField
    val isZenmeroCapable: Boolean,
    @Json(name = "siOpk")
    val type: String,
    @Json(name = "siPublicTag")
    @JvmField
    val siPublicTag: String?
) : Parcelable, ClusterItem {

    @IgnoredOnParcel
    @JvmField
    var favourite: VendingMachineFavourite? = null
    @IgnoredOnParcel
    @JvmField
    var status: PayMenuOption = PayMenuOption.Disabled

    // Java reads these properties both as fields and through accessors.
    fun getMachineLookupNumber() = machineLookupNumber

    fun getLocationId() = locationId

    fun getCustomerAddress() = customerAddress

    fun isZenmeroCapable() = isZenmeroCapable

    fun getSiPublicTag() = siPublicTag

    fun getFavourite() = favourite

    fun setFavourite(favourite: VendingMachineFavourite?) {
        this.favourite = favourite
    }

    fun getStatus() = status

    fun setStatus(status: PayMenuOption) {
        this.status = status
    }

    /**
     * Requires both the ZenmeRo flag and a non-null Onyx serial number.
     */
    val isZenmeroAvailable: Boolean
        get() = isZenmeroCapable && onyxSerialNumber != null

    val displayName: String
        get() {
            // A favourite's non-blank custom name wins over the customer name. With no favourite,
            // isNullOrBlank is true, so the !! is reached only when a favourite is set.
            if (!favourite?.customName.isNullOrBlank()) {
                return favourite!!.customName
            }
            return customerName
        }

    val addressSummary: String
        get() = "$customerAddress, $customerPostalCode"

    @IgnoredOnParcel
    var distance: Double? = null

    val distanceText: String
        get() = distance?.let {
            if (it >= 1000)
                "%.${if (it / 1000 >= 100) 0 else 1}fkm".format(it / 1000)
            else
                "%dm".format(it.roundToInt())
        } ?: ""

    /** Compare by machine lookup number. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, and favourite, status and distance take no part, so
        // the same machine with a different favourite still counts as equal.
        if (javaClass != other?.javaClass) return false

        other as VendingMachine

        if (machineLookupNumber != other.machineLookupNumber) return false

        return true
    }

    override fun hashCode(): Int {
        return machineLookupNumber.hashCode()
    }

    fun getLatLng(): LatLng {
        return LatLng(gpsLatitude, gpsLongitude)
    }

    /** Where the map clusters this machine, with its name and address on the marker. */
    override fun getPosition(): LatLng = getLatLng()

    override fun getTitle(): String = displayName

    override fun getSnippet(): String = addressSummary

    fun getCategory(): ItemCategory {
        return try {
            // Picks the first category whose apiName equals type, ignoring case; no match, or any
            // exception while matching, yields OTHER.
            ItemCategory.values().firstOrNull {
                it.apiName.equals(type, ignoreCase = true)
            } ?: ItemCategory.OTHER
        } catch (e: Exception) {
            ItemCategory.OTHER
        }
    }

    /**
     * Update this machine's distance from [userLocation]
     */
    fun updateDistance(userLocation: LatLng) {
        val machineLocation = getLatLng()
        val centerLat = Math.toRadians(userLocation.latitude)
        val centerLng = Math.toRadians(userLocation.longitude)
        val lat = Math.toRadians(machineLocation.latitude)
        val lng = Math.toRadians(machineLocation.longitude)

        // a and b are the sines of half the latitude and longitude differences, and q is the
        // haversine term that combines them with the cosines of both latitudes.
        val a = sin((centerLat - lat) * 0.5)
        val b = sin((centerLng - lng) * 0.5)

        val q = a * a + b * b * cos(centerLat) * cos(lat)

        // Haversine distance in metres, using an Earth radius of 6371009 m.
        distance = 2.0 * asin(sqrt(q)) * 6371009.0
    }

    val markerIconRes: Int
        get() {
            // Only FOOD and COLDDRINK have their own icons; every other category, OTHER included,
            // uses the coffee machine icon.
            return when (getCategory()) {
                ItemCategory.FOOD -> R.drawable.icon_food_widget
                ItemCategory.COLDDRINK -> R.drawable.icon_cold_drinks
                else -> R.drawable.icon_machine_coffee
            }
        }
}
