/*
 * Resolves the address to coordinates, stores them on the fragment if found, then refreshes birth
 * info and the time display on the UI thread.
 */
package tai.mengzhu.circle.fragment

import com.velrivex.app.util.LocationHelper

class AddressSelectLambda(private val address: String, private val fragment: ToolHomeFragment) : Function0<Unit> {
    override fun invoke() {
        val latlng = LocationHelper.instance.findLatLng(address)
        // On a null lookup the fragment keeps its earlier coordinates, but the UI refresh below
        // still runs.
        if (latlng != null) {
            ToolHomeFragment.setLatitude(this.fragment, latlng.latitude)
            ToolHomeFragment.setLongitude(this.fragment, latlng.longitude)
        }
        val act = ToolHomeFragment.getHostActivity(this.fragment)
        act.runOnUiThread {
            ToolHomeFragment.refreshBirthInfo(this.fragment)
            ToolHomeFragment.updateTimeDisplay(this.fragment)
        }
    }
}
