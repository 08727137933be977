package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng

/**
 * The device's location, through Android's location service. Nothing is known until the user
 * has granted a location permission; after startLocationUpdates the fixes keep coming until
 * stopLocationUpdates.
 */
class LocationProvider(context: Context) : LocationListener {

    private val context = context.applicationContext
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Volatile
    private var latest: Location? = null

    /** Told of each new fix while the updates run. */
    private var onFix: (() -> Unit)? = null

    private fun permitted(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** The newest fix known, from the updates or the system's last known ones; null if none. */
    @SuppressLint("MissingPermission")
    fun getLastLocation(): LatLng? {
        if (!permitted()) return null
        val known = locationManager.getProviders(true).mapNotNull { locationManager.getLastKnownLocation(it) }
        val newest = (known + listOfNotNull(latest)).maxByOrNull { it.time } ?: return null
        return LatLng(newest.latitude, newest.longitude)
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates(onFix: () -> Unit) {
        if (!permitted()) return
        this.onFix = onFix
        for (provider in locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0f, this, Looper.getMainLooper())
        }
    }

    fun stopLocationUpdates() {
        locationManager.removeUpdates(this)
        onFix = null
    }

    override fun onLocationChanged(location: Location) {
        latest = location
        onFix?.invoke()
    }

    // Needed by the platform's LocationListener before API 30.
    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: android.os.Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    private companion object {
        const val UPDATE_INTERVAL_MS = 5000L
    }
}
