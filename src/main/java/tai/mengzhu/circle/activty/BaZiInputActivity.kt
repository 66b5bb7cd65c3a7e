/*
 * Collects birth date, time, place and options for a chart and opens the result screen with them.
 * One shared Calendar holds the chosen date and time: the date and time pickers write into it, and
 * every change redraws the date, time and adjusted-time labels. Picking an address geocodes it on
 * a worker thread and stores the coordinates back on the UI thread. The adjusted-time label
 * depends on the calendar, the longitude and the solar switch, so each of them triggers a redraw.
 * Submit passes the raw calendar time, the coordinates and the switch state on to
 * BaZiResultActivity.
 */
package tai.mengzhu.circle.activty

import com.velrivex.app.util.CaseTimeFormatter
import com.velrivex.app.util.LocationHelper
import com.velrivex.app.util.SolarTimeAdjuster
import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.Checkable
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat

import com.djipws.ldown.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.concurrent.thread

import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.dialog.BaZiAddressSelectPopup

class BaZiInputActivity : AdActivity() {

    /**
     * Starts at the current moment and is changed in place by both pickers. Seconds and
     * milliseconds are never reset, so they stay those of the moment the screen was created.
     */
    private val calendar: Calendar = Calendar.getInstance()

    private val dateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.CHINA)
    /**
     * Formats only the adjusted-time label, which combines date and time in one line.
     */
    private val dtFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)

    /**
     * The starting coordinates are the same values resolveAddress falls back to when geocoding
     * returns null.
     */
    private var address = "北京市 北京市 东城区"
    private var latitude = 39.9042
    private var longitude = 116.4074

    override fun getLayoutId(): Int = R.layout.activity_ba_zi_input

    override fun init() {
        val topBar: QMUITopBarLayout = findViewById(R.id.topBar)
        topBar.setTitle("八字排盘")
        val backButton = topBar.addLeftBackImageButton()
        // Clicks within 400 ms of the previous one are ignored
        backButton.setOnClickListener {
            val now = System.currentTimeMillis()
            // The throttle is skipped for views that implement Checkable; otherwise the 400 ms gap
            // must have passed.
            if (now - backButton.getLastClickTime() > 400L || backButton is Checkable) {
                backButton.setLastClickTime(now)
                finish()
            }
        }

        // This fills the labels from the calendar before any click handler can change it. It also
        // calls updateTimeLabel, which finds the switch by id, so it does not depend on the switch
        // listener below.
        refreshDateTimeViews()

        val dateText = findViewById<TextView>(R.id.dateText)
        dateText.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - dateText.getLastClickTime() > 400L || dateText is Checkable) {
                dateText.setLastClickTime(now)
                onDateFieldClick()
            }
        }
        val timeText = findViewById<TextView>(R.id.timeText)
        timeText.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - timeText.getLastClickTime() > 400L || timeText is Checkable) {
                timeText.setLastClickTime(now)
                onTimeFieldClick()
            }
        }
        val addressText = findViewById<TextView>(R.id.addressText)
        addressText.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - addressText.getLastClickTime() > 400L || addressText is Checkable) {
                addressText.setLastClickTime(now)
                onAddressFieldClick()
            }
        }

        val solarSwitch: SwitchCompat = findViewById(R.id.solarSwitch)
        // The listener is attached before the switch is set so that setting it runs
        // updateTimeLabel whenever the checked state actually changes.
        solarSwitch.setOnCheckedChangeListener { _, _ ->
            updateTimeLabel()
        }
        solarSwitch.isChecked = true

        // These are called again here so that the labels show the defaults however the switch
        // started out in the layout.
        updateLatLngLabel()
        updateTimeLabel()

        val submitBtn = findViewById<TextView>(R.id.submitBtn)
        submitBtn.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - submitBtn.getLastClickTime() > 400L || submitBtn is Checkable) {
                submitBtn.setLastClickTime(now)
                onSubmitClick()
            }
        }
    }

    /**
     * Every path that changes the calendar ends here, which keeps the three time labels in step.
     */
    private fun refreshDateTimeViews() {
        findViewById<TextView>(R.id.dateText).text = dateFormat.format(calendar.time)
        findViewById<TextView>(R.id.timeText).text = timeFormat.format(calendar.time)
        updateTimeLabel()
    }

    private fun onDateFieldClick() {
        val dialog = DatePickerDialog(
            this,
            { _: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
                calendar.set(Calendar.YEAR, year)
                // DatePicker months are zero-based like Calendar.MONTH, so the value is stored
                // without an offset. For example, March arrives as 2.
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                refreshDateTimeViews()
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Only year, month and day are set, so both limits keep the current time of day. The
        // picker is kept between 1901-01-01 and 2099-12-31.
        val min = Calendar.getInstance().apply { set(1901, Calendar.JANUARY, 1) }
        val max = Calendar.getInstance().apply { set(2099, Calendar.DECEMBER, 31) }
        dialog.datePicker.minDate = min.timeInMillis
        dialog.datePicker.maxDate = max.timeInMillis
        dialog.show()
    }

    /**
     * The final true asks for a 24-hour picker, which matches the HH:mm label format.
     */
    private fun onTimeFieldClick() {
        TimePickerDialog(
            this,
            { _, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                refreshDateTimeViews()
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true
        ).show()
    }

    private fun onAddressFieldClick() {
        val builder = XPopup.Builder(this)
        // The address string is stored and shown at once, but the coordinates change only after
        // resolveAddress finishes. A submit in between sends the new address with the previous
        // coordinates.
        val popup: BasePopupView = BaZiAddressSelectPopup(this) { selected ->
            address = selected
            findViewById<TextView>(R.id.addressText).text = "出生地址：$selected"
            resolveAddress(selected)
        }
        builder.asCustom(popup)
        popup.show()
    }

    private fun resolveAddress(addressText: String) {
        // The geocode call runs off the main thread. All field writes and view updates are posted
        // back through runOnUiThread.
        thread {
            val latLng = LocationHelper.instance.findLatLng(addressText)
            runOnUiThread {
                // An answer for an address no longer chosen is dropped.
                if (addressText != address) return@runOnUiThread
                // A null result shows a toast and puts back the default coordinates, so the
                // previous place's values are not kept.
                if (latLng == null) {
                    Toast.makeText(this, "未获取到地址经纬度，将使用默认经度 116.4074", Toast.LENGTH_SHORT).show()
                    latitude = 39.9042
                    longitude = 116.4074
                } else {
                    latitude = latLng.latitude
                    longitude = latLng.longitude
                }
                updateLatLngLabel()
                // This redraw is needed because the solar adjustment depends on longitude.
                updateTimeLabel()
            }
        }
    }

    private fun updateLatLngLabel() {
        findViewById<TextView>(R.id.latLngText).text =
            LocationHelper.instance.formatLatLng(latitude, longitude)
    }

    private fun updateTimeLabel() {
        // When the switch is on, the calendar and longitude are passed to SolarTimeAdjuster. When
        // it is off, the calendar is shown unchanged. The text prefix below follows the same
        // switch.
        val adjusted = if (findViewById<SwitchCompat>(R.id.solarSwitch).isChecked) {
            SolarTimeAdjuster.applyEquationOfTime(calendar, longitude)
        } else {
            calendar
        }
        val label = if (findViewById<SwitchCompat>(R.id.solarSwitch).isChecked) {
            "真太阳时"
        } else {
            "标准时间"
        }
        findViewById<TextView>(R.id.adjustedTimeText).text =
            "$label：${dtFormat.format(adjusted.time)}"
    }

    private fun onSubmitClick() {
        // This is the unadjusted time. The result screen receives the switch state and coordinates
        // alongside it.
        val birthTime = calendar.timeInMillis

        val nameInput = findViewById<EditText>(R.id.nameInput).text.toString().trim()
        // A blank or whitespace-only name is replaced by a label built from the birth time.
        val displayName = nameInput.ifEmpty {
            CaseTimeFormatter.formatCaseLabel(birthTime)
        }

        // Gender is sent as 1 when rbMale is checked and as 0 in every other case.
        BaZiResultActivity.start(
            this,
            displayName,
            if (findViewById<RadioButton>(R.id.rbMale).isChecked) 1 else 0,
            birthTime,
            latitude,
            longitude,
            findViewById<SwitchCompat>(R.id.solarSwitch).isChecked,
            address
        )
    }
}
