/*
 * Drives PermissionHelper.requestPermissions through Robolectric for the two location permissions.
 * ask() starts a request whose callback writes "granted" or "released" into outcome. request()
 * also checks the explanation popup's title, and answer() hands a result to the attached
 * PermissionFragment and idles the looper. The tests cover a grant, a grant in landscape, an
 * overlay permission that must be granted before the location ones are asked, and a denial that
 * leaves a dialog showing.
 */
package base.library.common.permission.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.djipws.ldown.R
import com.hjq.permissions.PermissionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import prisaVio.Dxlznu115Dxlznuda2u115.CeeiDCu100CeeiDCubb3u100.BkqdRu10fBkqdRu207u10f.PqbPoVu105PqbPoVu7efu105.PermissionTextFormatter
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {

    private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    /**
     * This holds the last callback reached; it stays empty until either callback runs.
     */
    private var outcome = ""

    private fun ask(vararg permissions: String): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        PermissionHelper.requestPermissions(activity, "用于获取您当前位置", object : PermissionHelper.Callback {
            override fun havePermission() {
                outcome = "granted"
            }

            override fun onRelease() {
                outcome = "released"
            }
        }, *permissions)
        // Runs the posted main-thread work so the fragment and any dialog exist before the test
        // reads them.
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun request(): AppCompatActivity {
        val activity = ask(*location)
        // the explanation popup comes shortly after the system dialog, titled with the permissions' label
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The !! fails the test if no popup window was shown.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        assertEquals(PermissionTextFormatter.describePermissions(location.toList()),
            popup.contentView.findViewById<TextView>(R.id.permission_popup_title).text.toString())
        return activity
    }

    private fun answer(activity: AppCompatActivity, result: Int) {
        // single() fails unless exactly one PermissionFragment is attached.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PermissionFragment>().single()
        // The request code 1024 is passed back with the same result for every location permission.
        @Suppress("DEPRECATION")
        fragment.onRequestPermissionsResult(1024, location, IntArray(location.size) { result })
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun grantedRequestReachesTheCaller() {
        val activity = request()
        // Granting on the shadow application makes permission checks agree with the result passed
        // next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*location)
        answer(activity, PackageManager.PERMISSION_GRANTED)
        assertEquals("granted", outcome)
        // This passes when no popup exists or when the latest one is no longer showing.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing != true)
    }

    @Test
    fun landscapeRequestAsksTheSystemToo() {
        // The landscape qualifier applies to this test only, and it skips the popup title check
        // that request() makes.
        RuntimeEnvironment.setQualifiers("+land")
        val activity = ask(*location)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*location)
        answer(activity, PackageManager.PERMISSION_GRANTED)
        assertEquals("granted", outcome)
    }

    @Test
    fun permissionsAfterASpecialOneAreAskedOnceItIsGranted() {
        val overlay = Manifest.permission.SYSTEM_ALERT_WINDOW
        val activity = ask(overlay, *location)
        val dialog = ShadowDialog.getLatestDialog()
        // Searches the view tree depth-first and clicks TextViews with the given text until one's
        // performClick returns true. It returns false if none does.
        fun tap(view: View, text: String): Boolean = if (view is TextView && view.text == text) view.performClick()
            else view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it), text) }
        // Taps 授权 in the latest dialog to start the overlay request.
        assertTrue(tap(dialog.window!!.decorView, "授权"))
        ShadowLooper.idleMainLooper()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(overlay)
        @Suppress("DEPRECATION")
        activity.supportFragmentManager.fragments.filterIsInstance<PermissionFragment>().single()
            .onRequestPermissionsResult(1024, arrayOf(overlay), intArrayOf(PackageManager.PERMISSION_GRANTED))
        ShadowLooper.idleMainLooper()
        // Once only the overlay permission is granted, no callback has run yet because the
        // location permissions are still pending.
        assertEquals("", outcome)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*location)
        answer(activity, PackageManager.PERMISSION_GRANTED)
        assertEquals("granted", outcome)
    }

    @Test
    fun deniedRequestReleasesAndOffersTheSettings() {
        val activity = request()
        // A denial reaches onRelease, and afterwards the latest dialog must be showing.
        answer(activity, PackageManager.PERMISSION_DENIED)
        assertEquals("released", outcome)
        val retry = ShadowDialog.getLatestDialog()
        assertTrue(retry.isShowing)
    }
}
