/*
 * Covers the 八字 screens. One test enters a birth moment on BaZiInputActivity, checks the chart,
 * elements and 空亡 shown by BaZiResultActivity, then saves and removes that record. The other
 * checks the sort toggle, search, edit and delete on BaZiRecordActivity. Records are LitePal rows,
 * and the save helper writes them directly so the list starts from known names, times and remarks.
 * Lookups by id 1 rely on the first row saved in a test getting that id.
 */
package tai.mengzhu.circle.activty

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.RadioButton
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
import tai.mengzhu.circle.entity.BaZiRecordEntity
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BaZiScreensTest {

    /**
     * Every row gets the same fixed four pillars and uses one time for both createTime and
     * updateTime. Whichever field the list orders by, 甲 at 2000 is newer than 乙 at 1000.
     */
    private fun save(name: String, time: Long, remark: String = "") = BaZiRecordEntity().apply {
        this.name = name
        this.remark = remark
        createTime = time
        updateTime = time
        fourPillars = "庚午 辛巳 庚辰 庚辰"
        save()
    }

    @Test
    fun inputScreenCastsTheChartAndItIsSaved() {
        val input = Robolectric.buildActivity(BaZiInputActivity::class.java).setup().get()
        input.findViewById<EditText>(R.id.nameInput).setText("李四")
        input.findViewById<TextView>(R.id.dateText).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Calendar.MAY is already the zero-based month constant, so no offset is added.
            updateDate(1990, Calendar.MAY, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        ShadowLooper.idleMainLooper()
        input.findViewById<TextView>(R.id.timeText).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            // 16:30 falls in 申时. With the day stem 庚, the 申 hour counts from 丙子, giving the hour
            // pillar 甲申 that is expected below.
            updateTime(16, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        ShadowLooper.idleMainLooper()
        input.findViewById<RadioButton>(R.id.rbMale).isChecked = true
        input.findViewById<TextView>(R.id.submitBtn).performClick()
        val result = Robolectric.buildActivity(BaZiResultActivity::class.java, shadowOf(input).nextStartedActivity).setup().get()
        // Rows are separated by a newline and columns by full-width spaces.
        assertEquals("年柱　月柱　日柱　时柱\n干支　庚午　辛巳　庚辰　甲申", result.findViewById<TextView>(R.id.tvChart).text.toString())
        // the elements of the eight characters, and the day's 空亡 with the pillar it strikes
        val basic = result.findViewById<TextView>(R.id.tvBasic).text
        // From 庚午 辛巳 庚辰 甲申: 金 comes from 庚, 辛, 庚 and 申 for 4; 火 from 午 and 巳; 土 from 辰; 木 from 甲;
        // and 水 from none, eight in all. The day 庚辰 lies in the 甲戌 decade, whose empty branches 申酉
        // hit the hour branch 申.
        assertTrue(basic.contains("五行：金4 木1 水0 火2 土1\n空亡：申酉（时支）"))
        // callSaveRecord and removeRecord are called directly rather than through the UI. find by
        // 1L relies on this being the first row saved.
        result.callSaveRecord()
        assertEquals("李四", LitePal.find(BaZiRecordEntity::class.java, 1L)!!.name)
        result.removeRecord()
        assertEquals(0, LitePal.count(BaZiRecordEntity::class.java))
    }

    @Test
    fun recordsScreenSortsSearchesEditsAndDeletes() {
        save("乙", 1000L)
        save("甲", 2000L, "老客户")
        val screen = Robolectric.buildActivity(BaZiRecordActivity::class.java).setup().visible().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        ShadowLooper.idleMainLooper()
        fun names() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }
        assertEquals(listOf("甲", "乙"), names())
        // One tap on tvSort flips the order to oldest first.
        screen.findViewById<TextView>(R.id.tvSort).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("乙", "甲"), names())

        // The search covers remarks as well as names: 老客 finds only 甲, and only through its remark
        // 老客户.
        screen.findViewById<EditText>(R.id.searchInput).setText("老客")
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("甲"), names())
        // Clearing the query brings both rows back. After the sort flip the first row is 乙, saved
        // first as id 1, which is the record checked after the edit.
        screen.findViewById<EditText>(R.id.searchInput).setText("")
        ShadowLooper.idleMainLooper()

        list.getChildAt(0).findViewById<TextView>(R.id.ivMore).performClick()
        screen.window.decorView.findViewById<TextView>(R.id.tvRename).performClick()
        // The surrounding spaces are expected to be trimmed when the name is saved.
        screen.window.decorView.findViewById<EditText>(R.id.etName).setText(" 丙 ")
        screen.window.decorView.findViewById<EditText>(R.id.etRemark).setText("新备注")
        screen.window.decorView.findViewById<TextView>(R.id.tvSave).performClick()
        val edited = LitePal.find(BaZiRecordEntity::class.java, 1L)!!
        assertEquals("丙" to "新备注", edited.name to edited.remark)
        ShadowLooper.idleMainLooper()

        list.getChildAt(0).findViewById<TextView>(R.id.ivMore).performClick()
        screen.window.decorView.findViewById<TextView>(R.id.tvDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.delete_dialog_confirm).performClick()
        // One row left shows that only the tapped record was deleted.
        assertEquals(1, LitePal.count(BaZiRecordEntity::class.java))
    }
}
