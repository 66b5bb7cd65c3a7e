package tai.mengzhu.circle.fragment

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.djipws.ldown.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import tai.mengzhu.circle.MainActivity
import tai.mengzhu.circle.waitFor
import tai.mengzhu.circle.activity.LiuYaoDetailActivity
import tai.mengzhu.circle.activty.BaZiResultActivity
import tai.mengzhu.circle.entity.BaZiRecordEntity
import tai.mengzhu.circle.entity.LiuYaoRecordEntity

@RunWith(RobolectricTestRunner::class)
class ToolHomeFragmentTest {

    private fun home(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun castingFromTheHomeTabOpensTheSavedChart() {
        val activity = home()
        activity.findViewById<EditText>(R.id.dateInput).setText("问出行")
        activity.findViewById<TextView>(R.id.castButton).performClick()
        val record = LitePal.order("id").find(LiuYaoRecordEntity::class.java).single()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LiuYaoDetailActivity::class.java.name, started.component!!.className)
        assertEquals(record.id, started.getLongExtra("record_id", 0))
        assertEquals("问出行", record.caseName)
    }

    @Test
    fun baZiFromTheHomeFormShowsThePillarsAndSaves() {
        val activity = home()
        activity.findViewById<EditText>(R.id.baZiNameInput).setText("张三")
        activity.findViewById<TextView>(R.id.solarDateView).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(1990, 4, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        ShadowLooper.idleMainLooper()
        activity.findViewById<TextView>(R.id.solarTimeView).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(8, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        ShadowLooper.idleMainLooper()
        // born in 乌鲁木齐: its longitude puts 08:30 Beijing time at about 06:24 true solar time, the 卯 hour
        activity.findViewById<TextView>(R.id.birthAddressLabel).performClick()
        val popup = activity.window.decorView
        for ((wheel, name) in listOf(R.id.npProvince to "新疆维吾尔自治区", R.id.npCity to "乌鲁木齐市", R.id.npDistrict to "天山区")) {
            val picker = popup.findViewById<NumberPicker>(wheel)
            val old = picker.value
            picker.value = picker.displayedValues.indexOf(name)
            shadowOf(picker).onValueChangeListener?.onValueChange(picker, old, picker.value)
        }
        popup.findViewById<TextView>(R.id.tvConfirm).performClick()
        waitFor { activity.findViewById<TextView>(R.id.birthInfoView).text.toString() == "北纬43.79, 东经87.63" }
        activity.findViewById<CompoundButton>(R.id.solarTimeSwitch).performClick()
        activity.findViewById<TextView>(R.id.genderFemaleView).performClick()
        activity.findViewById<TextView>(R.id.baZiStartButton).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(0, started.getIntExtra("gender", -1))
        val result = Robolectric.buildActivity(BaZiResultActivity::class.java, started).setup().get()
        assertEquals("年柱　月柱　日柱　时柱\n干支　庚午　辛巳　庚辰　己卯", result.findViewById<TextView>(R.id.tvChart).text.toString())
        assertTrue(result.findViewById<TextView>(R.id.tvBasic).text.contains("出生地：新疆维吾尔自治区乌鲁木齐市天山区（北纬43.79, 东经87.63）"))
        result.findViewById<TextView>(R.id.top_bar_right_text).performClick()
        val saved = LitePal.order("id").find(BaZiRecordEntity::class.java).single()
        assertEquals("庚午 辛巳 庚辰 己卯", saved.fourPillars)
        assertEquals(0, saved.gender)
    }
}
