/*
 * Applies an edited name and remark to a record, saves it, and tells the result screen whether the
 * save worked, using a toast.
 */
package tai.mengzhu.circle.activty

import android.widget.Toast
import com.velrivex.app.util.CaseTimeFormatter
import tai.mengzhu.circle.entity.BaZiRecordEntity

class EditRecordHandler(
    private val item: BaZiRecordEntity,
    private val activity: BaZiResultActivity
) : (String, String) -> Unit {
    override fun invoke(trimmedName: String, trimmedRemark: String) {
        item.run {
            // An empty name falls back to a label built from the record's creation time.
            name = if (trimmedName.isNotEmpty()) trimmedName else CaseTimeFormatter.formatCaseLabel(createTime)
            remark = trimmedRemark
            updateTime = System.currentTimeMillis()
            // The fields are already changed in memory before save runs, so a failed save leaves
            // them edited but the screen is not refreshed.
            if (save()) {
                activity.refreshRecord(this)
                Toast.makeText(activity, "案例已更新", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity, "更新失败，请重试", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
