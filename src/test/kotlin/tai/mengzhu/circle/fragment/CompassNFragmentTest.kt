/*
 * Tests the compass tab with Robolectric's native graphics, so pixels of drawn bitmaps can be
 * read. compassTab creates MainActivity on tab 1 and adds an accelerometer and a magnetometer
 * before start and resume. point then feeds both sensors with a flat device and a chosen magnetic
 * field. The cases check the heading text and its 坐向, the lock, a heading that returns to an
 * earlier reading, and the save, list, edit and delete of a measurement. They also check location
 * setup once providers come back on, and a skin from the server that survives a restart.
 */
package tai.mengzhu.circle.fragment

import android.Manifest
import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.djipws.ldown.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import standin.TestServer
import tai.mengzhu.circle.MainActivity
import tai.mengzhu.circle.waitFor
import tai.mengzhu.circle.activty.CompassRecordActivity
import tai.mengzhu.circle.activty.CompassRecordDetailActivity
import tai.mengzhu.circle.entity.CompassRecordEntity
import tai.mengzhu.circle.util.LocationUtil
import tai.mengzhu.circle.view.MyCompassView
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompassNFragmentTest {

    private lateinit var sensorManager: SensorManager

    private fun compassTab(): ActivityController<MainActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("extra_tab_index", 1)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).create()
        sensorManager = controller.get().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The sensors are added between create and start, so they are present before the later
        // lifecycle steps run.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
        controller.start().resume().visible()
        ShadowLooper.idleMainLooper()
        return controller
    }

    /** The device lying flat with magnetic north towards [northX], [northY] in its own axes. */
    private fun point(northX: Float, northY: Float) {
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        // Sixty identical pairs are sent rather than one, so that the shown heading has settled on
        // this direction before it is read.
        repeat(60) {
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, 9.8f)).build()
            )
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(magnetometer).setValues(floatArrayOf(northX, northY, -40f)).build()
            )
        }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun headingShowsItsMountainAndLockFreezesIt() {
        val activity = compassTab().get()
        // A field along negative x puts magnetic north to the device's left, so its top faces
        // east. That gives 90° 东, facing 卯 with 酉 behind.
        point(-20f, 0f)
        assertEquals("90° 东", activity.findViewById<TextView>(R.id.direction).text.toString())
        assertEquals("坐酉向卯", activity.findViewById<TextView>(R.id.lucky).text.toString())
        activity.findViewById<TextView>(R.id.tv_lock).performClick()
        assertEquals("已锁定", activity.findViewById<TextView>(R.id.tv_status).text.toString())
        // Turning to north after locking must leave the 坐向 text unchanged.
        point(0f, 20f)
        assertEquals("坐酉向卯", activity.findViewById<TextView>(R.id.lucky).text.toString())
    }

    @Test
    fun headingReturningToAnEarlierReadingIsShownAgain() {
        val activity = compassTab().get()
        val direction = activity.findViewById<TextView>(R.id.direction)
        // North along positive y means the top of the device faces north, which is 0°.
        point(0f, 20f)
        assertEquals("0° 北", direction.text.toString())
        // turned 4.5° east: magnetic north lies that far to the device's left
        point(-20f * sin(Math.toRadians(4.5)).toFloat(), 20f * cos(Math.toRadians(4.5)).toFloat())
        assertEquals("4° 北", direction.text.toString())
        // Going back to exact north must show 0 again, not the earlier 4° reading.
        point(0f, 20f)
        assertEquals("0° 北", direction.text.toString())
    }

    @Test
    fun savedMeasurementIsListedOpenedEditedAndDeleted() {
        val activity = compassTab().get()
        point(0f, 20f)
        activity.findViewById<TextView>(R.id.btn_save_record).performClick()
        // turned east while the dialog is open: the record keeps the heading the dialog shows
        point(-20f, 0f)
        ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.record_save_title).setText("客厅")
            findViewById<TextView>(R.id.record_save_confirm).performClick()
        }
        LitePal.order("id").find(CompassRecordEntity::class.java).single().apply {
            // The values for north are mountain 子 and a degree of exactly 0, compared with zero
            // tolerance.
            assertEquals("子", mountain)
            assertEquals(0.0, degree, 0.0)
        }

        val list = Robolectric.buildActivity(CompassRecordActivity::class.java).setup().visible().get()
        ShadowLooper.idleMainLooper()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("客厅", rows.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString())
        // Tapping the row starts CompassRecordDetailActivity, and that intent is used to build the
        // detail screen.
        rows.getChildAt(0).performClick()
        val detail = Robolectric.buildActivity(CompassRecordDetailActivity::class.java, shadowOf(list).nextStartedActivity)
            .setup().get()
        detail.findViewById<TextView>(R.id.editButton).performClick()
        ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.calculations_explanation).setText("门朝北")
            findViewById<TextView>(R.id.record_save_confirm).performClick()
        }
        // The notes text must update on the open screen right after the dialog is confirmed.
        assertEquals("门朝北", detail.findViewById<TextView>(R.id.notesText).text.toString())
        detail.findViewById<TextView>(R.id.deleteButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idled so that any posted delete work has run before the rows are counted.
        ShadowLooper.idleMainLooper()
        assertEquals(0, LitePal.count(CompassRecordEntity::class.java))
    }

    @Test
    fun locationSetsUpAgainOnceServicesAreBackOn() {
        val activity = compassTab().get()
        // Permissions are granted so that the disabled providers are the only thing in the way of
        // the first start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val events = ArrayList<String>()
        // With both providers off, the first start must report error 1 and not start. After GPS is
        // turned on, a second start on the same shared instance must start.
        LocationUtil.getInstance().start(activity, { events.add("started") }) { events.add("error $it") }
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        LocationUtil.getInstance().start(activity, { events.add("started") }) { events.add("error $it") }
        // The exact list also proves that the first call neither started nor reported more than
        // once.
        assertEquals(listOf("error 1", "started"), events)
        // getInstance returns a shared instance, so it is released at the end of the test.
        LocationUtil.getInstance().release()
    }

    /**
     * Samples the dial bitmap at its horizontal middle, two rows from the top. A change in that
     * pixel is how the tests tell that a different skin is drawn.
     */
    private fun dialTopPixel(activity: Activity) = activity.findViewById<MyCompassView>(R.id.compassView).compassBitmap.let { it.getPixel(it.width / 2, 2) }

    @Test
    fun skinPickedFromTheServerIsKeptAcrossARestart() {
        TestServer.ensureStarted()
        val first = compassTab()
        val activity: Activity = first.get()
        val defaultPixel = dialTopPixel(activity)
        activity.findViewById<TextView>(R.id.tv_directionChoose).performClick()
        // The skin list appears in the window's decor view only after the answer arrives. ?: 0
        // covers the list not existing yet.
        waitFor { activity.window.decorView.findViewById<RecyclerView>(R.id.list)?.childCount ?: 0 > 0 }
        // Child 1 is the second skin, which the stored file is expected to name as /compass/2.png.
        activity.window.decorView.findViewById<RecyclerView>(R.id.list).getChildAt(1).findViewById<android.view.View>(R.id.btn_img)
            .performClick()
        // compass.txt in the app's files directory is where the picked skin is expected to be
        // kept.
        val stored = java.io.File(RuntimeEnvironment.getApplication().filesDir, "compass.txt")
        waitFor { dialTopPixel(activity) != defaultPixel }
        // The first activity is destroyed and memory trimmed, so the second compassTab cannot
        // reuse the drawn bitmap and has to load the kept skin again.
        first.pause().stop().destroy()
        // left: the system trims the backgrounded app's memory, and Glide's cache lets the skin's bitmap go
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND)
        ShadowLooper.idleMainLooper()

        val again = compassTab().get()
        waitFor { dialTopPixel(again) != defaultPixel }
        assertTrue(stored.readText().contains("/compass/2.png"))
        // The new activity's dial must differ from the default one, which shows that the kept skin
        // was applied after the restart.
        assertNotEquals(defaultPixel, dialTopPixel(again))
    }
}
