/*
 * Bottom sheet that prefills two fields with the given name and remark; Save dismisses the sheet
 * and then passes both texts, trimmed, to onSave, while Cancel only dismisses.
 */
package tai.mengzhu.circle.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.djipws.ldown.R
import com.lxj.xpopup.core.BottomPopupView

/** Edits a BaZi case's name and remark; hands on both trimmed. */
class BaZiRecordEditPopup(
    context: Context,
    private val name: String,
    private val remark: String,
    private val onSave: (String, String) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_ba_zi_record_edit

    override fun onCreate() {
        super.onCreate()
        val nameInput = findViewById<EditText>(R.id.etName)
        val remarkInput = findViewById<EditText>(R.id.etRemark)
        nameInput.setText(name)
        remarkInput.setText(remark)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvSave).setOnClickListener {
            dismiss()
            // Trimming turns an input of only spaces into an empty string; no other check is made
            // before onSave.
            onSave(nameInput.text.toString().trim(), remarkInput.text.toString().trim())
        }
    }
}
