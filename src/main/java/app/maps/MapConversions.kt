package app.maps

import com.google.android.gms.maps.model.LatLng

object MapConversions {

    /** The device location as the feedback form sends it: "latitude,longitude". */
    @JvmStatic
    fun fromLatLng(latLng: LatLng): String = "${latLng.latitude},${latLng.longitude}"
}
