/*
 * Shows a confirmation dialog with the given title and message. Confirm runs onConfirm and then
 * closes the dialog, while cancel only closes it.
 */
package ResourceIds.compass.app.dialog


import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.djipws.ldown.R

class ConfirmDeleteDialog(
    context: Context,
    private val title: String,
    private val message: String,
    private val onConfirm: () -> Unit
) : Dialog(context, R.style.CustomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_record_delete)
        // Taps outside the window do not close the dialog, so the user must choose one of the two
        // buttons below.
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.delete_dialog_title).apply {
            text = title
        }
        findViewById<TextView>(R.id.delete_dialog_message).apply {
            text = message
        }

        findViewById<TextView>(R.id.delete_dialog_cancel).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.delete_dialog_confirm).setOnClickListener {
            // The callback runs before dismiss, so if it throws, the dialog stays open.
            onConfirm()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The width is set here because the window only has its final layout after show. It is 82%
        // of the screen width, so a 1080 px screen gives 885 px.
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.82f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
