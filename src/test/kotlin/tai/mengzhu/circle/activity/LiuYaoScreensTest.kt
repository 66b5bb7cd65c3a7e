/*
 * Drives the 六爻 screens through Robolectric against the LitePal database. The tests cast a chart
 * on the input screen and open it on the detail screen, rename and delete it from the records
 * list, and check the debounce on the coin taps. Each dialog is reached through
 * ShadowDialog.getLatestDialog. The main looper is idled after each confirm so that posted work
 * has run before the next lookup, such as the time picker that follows the date picker.
 */
package tai.mengzhu.circle.activity

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import tai.mengzhu.circle.entity.LiuYaoRecordEntity

@RunWith(RobolectricTestRunner::class)
class LiuYaoScreensTest {

    @Test
    fun castChartIsSavedAndShownByTheDetailScreen() {
        val input = Robolectric.buildActivity(LiuYaoInputActivity::class.java).setup().get()
        input.findViewById<EditText>(R.id.etTitle).setText("求财")
        // 2023-02-04 08:00: after 春节 but before 立春 (10:42), so the chart's year and month are still 壬寅 and 癸丑
        input.findViewById<TextView>(R.id.tvTime).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePickerDialog months count from zero, so 1 here selects the second month of the
            // year.
            updateDate(2023, 1, 4)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Idled so that the picker opened after the date confirm has been shown and is the latest
        // dialog when it is fetched below.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(8, 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        ShadowLooper.idleMainLooper()
        input.findViewById<TextView>(R.id.btnSubmit).performClick()
        // Ordering by id descending makes first the newest row, which is the one this submit
        // wrote.
        val record = LitePal.order("id desc").find(LiuYaoRecordEntity::class.java).first()
        assertEquals("求财", record.caseName)
        // The submit must both save the row and start LiuYaoDetailActivity. The started intent is
        // then passed to the detail screen, so the detail reads exactly what the input screen
        // sent.
        val started = shadowOf(input).nextStartedActivity
        assertEquals(LiuYaoDetailActivity::class.java.name, started.component!!.className)
        val detail = Robolectric.buildActivity(LiuYaoDetailActivity::class.java, started).setup().get()
        assertEquals("求财", detail.findViewById<TextView>(R.id.tv_title).text.toString())
        // six young-yang lines by default
        assertTrue(detail.findViewById<TextView>(R.id.tv_original).text.contains("乾宫"))
        // The four pillars are separated by full-width spaces, so an expectation written with
        // plain spaces would not match.
        assertEquals("壬寅年　癸丑月　癸巳日　丙辰时", detail.findViewById<TextView>(R.id.tv_gan_zhi).text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.tv_xun_kong).text.startsWith("空亡　辰巳"))
    }

    @Test
    fun recordsScreenRenamesAndDeletes() {
        val input = Robolectric.buildActivity(LiuYaoInputActivity::class.java).setup().get()
        input.findViewById<EditText>(R.id.etTitle).setText("问事业")
        // Submitting without picking a time still has to save a row, which is why the list below
        // holds exactly one item.
        input.findViewById<TextView>(R.id.btnSubmit).performClick()
        val records = Robolectric.buildActivity(LiuYaoRecordActivity::class.java).setup().visible().get()
        val list = records.findViewById<RecyclerView>(R.id.recycleView)
        // Idled so that any posted load or layout has run before the item count and the row views
        // are read.
        ShadowLooper.idleMainLooper()
        assertEquals(1, list.adapter!!.itemCount)

        list.getChildAt(0).findViewById<TextView>(R.id.ivMore).performClick()
        // The rename and delete entries are looked up from the window's decor view, not from the
        // row that was tapped.
        records.window.decorView.findViewById<TextView>(R.id.tvRename).performClick()
        val rename: Dialog = ShadowDialog.getLatestDialog()
        rename.findViewById<EditText>(R.id.rename_dialog_input).setText("问官运")
        rename.findViewById<TextView>(R.id.rename_dialog_confirm).performClick()
        // The rename is checked straight in the database. single also proves that renaming did not
        // add a second row.
        assertEquals("问官运", LitePal.order("id").find(LiuYaoRecordEntity::class.java).single().caseName)
        // Idled before the next ivMore tap so that the list has settled after the rename and child
        // 0 is a laid-out row.
        ShadowLooper.idleMainLooper()

        list.getChildAt(0).findViewById<TextView>(R.id.ivMore).performClick()
        records.window.decorView.findViewById<TextView>(R.id.tvDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.delete_dialog_confirm).performClick()
        // A count of zero shows that the confirm removed the row from the database, not just from
        // the list.
        assertEquals(0, LitePal.count(LiuYaoRecordEntity::class.java))
    }

    @Test
    fun secondTapInsideTheClickIntervalIsDropped() {
        val input = Robolectric.buildActivity(LiuYaoInputActivity::class.java).setup().get()
        val coin = input.findViewById<android.widget.ImageView>(R.id.ivCoin1)
        // the first tap starts the shake; a second tap would stop it and draw a line
        coin.performClick()
        // Both clicks run back to back with no clock advance, so the second falls inside the click
        // interval and must be ignored, leaving the placeholder text.
        coin.performClick()
        assertEquals("尚未起卦", input.findViewById<TextView>(R.id.tvYaoText).text.toString())
    }
}
