/*
 * Geocodes an address to coordinates with the platform Geocoder and formats coordinates as
 * hemisphere-labelled Chinese text. A single instance is created lazily and shared.
 */
package com.velrivex.app.util

import android.location.Geocoder
import java.io.IOException
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import tai.mengzhu.circle.App

class LocationHelper {

    fun findLatLng(address: String): LatLng? {
        var latLng: LatLng? = null
        // Returns null if no Geocoder service is present, if nothing matches, or if the lookup
        // throws IOException. Only the first match is used.
        if (Geocoder.isPresent()) {
            val geocoder = Geocoder(App.appContext(), Locale.getDefault())
            try {
                // This Geocoder call is synchronous, so it blocks the calling thread until the
                // lookup finishes.
                val locations = geocoder.getFromLocationName(address, 1)
                if (locations != null && locations.isNotEmpty()) {
                    val location = locations[0]
                    latLng = LatLng(location.latitude, location.longitude)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return latLng
    }

    fun formatLatLng(latitude: Double, longitude: Double): String {
        // Uses the default locale's number format with exactly two decimals. For example 116.4074
        // becomes 116.41.
        val numberFormat = NumberFormat.getInstance()
        numberFormat.minimumFractionDigits = 2
        numberFormat.maximumFractionDigits = 2

        // Zero counts as east or north. The sign is dropped because the prefix carries it, so
        // (-33.86, 151.2) gives 南纬33.86, 东经151.20.
        val longitudeDesc = (if (longitude >= 0) "东经" else "西经") + numberFormat.format(abs(longitude))
        val latitudeDesc = (if (latitude >= 0) "北纬" else "南纬") + numberFormat.format(abs(latitude))

        return "$latitudeDesc, $longitudeDesc"
    }

    data class LatLng(val latitude: Double, val longitude: Double)

    companion object {
        @Volatile
        private var cachedInstance: LocationHelper? = null

        // Double-checked locking singleton
        val instance: LocationHelper
            get() = cachedInstance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance. @Volatile makes the stored instance visible to other
                // threads.
                cachedInstance ?: LocationHelper().also { cachedInstance = it }
            }
    }
}
