/*
 * Shows a dialog without a title, with an input prefilled with the current name and the cursor
 * placed at its end. Confirm trims the text and refuses an empty result with a toast. Otherwise it
 * passes the text to onRename and then closes, while cancel only closes.
 */
package ResourceIds.compass.app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.djipws.ldown.R

/** Asks for a record's new name; a blank name is refused. */
class RenameDialog(
    context: Context,
    private val name: String,
    private val onRename: (String) -> Unit
) : Dialog(context, R.style.CustomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature has to be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_record_rename)
        val input = findViewById<EditText>(R.id.rename_dialog_input)
        input.setText(name)
        input.setSelection(input.text.length)
        findViewById<TextView>(R.id.rename_dialog_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.rename_dialog_confirm).setOnClickListener {
            val newName = input.text.toString().trim()
            if (newName.isEmpty()) {
                Toast.makeText(context, "名称不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            onRename(newName)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The width is set in onStart, once the window exists. It is 82% of the screen width, so
        // 1080 px gives 885 px after truncation, and the height wraps the content.
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.82f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
