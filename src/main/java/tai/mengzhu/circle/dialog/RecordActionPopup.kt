/*
 * Shows a bottom sheet with rename, copy and delete actions plus a close button. The three labels
 * have defaults and can be overridden through the constructor. Each action dismisses the sheet and
 * then invokes its matching callback.
 */
package tai.mengzhu.circle.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.djipws.ldown.R
import com.lxj.xpopup.core.BottomPopupView

class RecordActionPopup(
    context: Context,
    private val renameText: String = "重命名",
    private val copyText: String = "复制记录",
    private val deleteText: String = "删除记录",
    private val onRename: () -> Unit,
    private val onCopy: () -> Unit,
    private val onDelete: () -> Unit
) : BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvRename).text = renameText
        findViewById<TextView>(R.id.tvCopy).text = copyText
        findViewById<TextView>(R.id.tvDelete).text = deleteText
        // Closing only dismisses the sheet and calls none of the callbacks.
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        // Dismissal is requested before the callback runs, the same order used for copy and
        // delete.
        findViewById<TextView>(R.id.tvRename).setOnClickListener {
            dismiss()
            onRename.invoke()
        }
        findViewById<TextView>(R.id.tvCopy).setOnClickListener {
            dismiss()
            onCopy.invoke()
        }
        findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            dismiss()
            onDelete.invoke()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.popup_record_actions
}
