/*
 * Collects a title, scene and remark for a record and passes them to onSave when the user
 * confirms. Each field starts from the constructor defaults. onCreate inflates the layout, fills
 * the fields and wires both buttons, and onStart then resizes the window. The direction summary is
 * only displayed and is never sent back. The scene passed to onSave is an entry of sceneOptions.
 */
package ResourceIds.compass.app.dialog

import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Checkable
import android.widget.TextView

import com.djipws.ldown.R

class SaveRecordDialog(
    context: Context,
    private val directionSummary: String,
    private val defaultTitle: String,
    private val defaultScene: String,
    private val defaultNotes: String,
    private val onSave: (String, String, String) -> Unit
) : Dialog(context) {

    /**
     * The spinner adapter is built from this list, so each spinner position indexes it directly.
     * The save handler relies on that.
     */
    private val sceneOptions = listOf("住宅", "办公", "商铺", "墓地", "其他")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 获取视图引用
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_compass_record_save, null)
        setContentView(contentView)
        // onStart replaces this full-width layout with 92% of the screen width.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val layoutEvaluationSummary = findViewById<TextView>(R.id.layout_evaluation_summary)
        val titleInput = findViewById<android.widget.EditText>(R.id.record_save_title)
        val sceneSpinner = findViewById<android.widget.Spinner>(R.id.record_save_scene)
        val remarkInput = findViewById<android.widget.EditText>(R.id.calculations_explanation)
        val dialogRecordSaveCancel = findViewById<TextView>(R.id.record_save_cancel)
        val dialogRecordSaveConfirm = findViewById<TextView>(R.id.record_save_confirm)

        // 填充初始数据
        layoutEvaluationSummary.text = directionSummary
        
        titleInput.setText(defaultTitle)
        // Puts the cursor after the prefilled title so typing appends to it.
        titleInput.setSelection(titleInput.text.length)
        
        sceneSpinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, sceneOptions)
        // An unknown defaultScene makes indexOf return -1, so the first option is selected
        // instead.
        sceneSpinner.setSelection(sceneOptions.indexOf(defaultScene).takeIf { it >= 0 } ?: 0)
        
        remarkInput.setText(defaultNotes)

        // 取消按钮点击事件（400ms 内的重复点击被忽略）
        dialogRecordSaveCancel.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // With no stored time, getLastClickTime reads 0, so the first tap passes. A new time
            // is stored only when a tap is accepted.
            if (currentTimeMillis - dialogRecordSaveCancel.getLastClickTime() > 400L || dialogRecordSaveCancel is Checkable) {
                dialogRecordSaveCancel.setLastClickTime(currentTimeMillis)
                dismiss()
            }
        }
        
        // 保存按钮点击事件（400ms 内的重复点击被忽略）
        dialogRecordSaveConfirm.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - dialogRecordSaveConfirm.getLastClickTime() > 400L || dialogRecordSaveConfirm is Checkable) {
                dialogRecordSaveConfirm.setLastClickTime(currentTimeMillis)
                // A blank or whitespace-only title falls back to defaultTitle, so "  " saves the
                // default title.
                val title = titleInput.text.toString().trim().ifEmpty { defaultTitle }
                // The position maps straight back into sceneOptions because the adapter was built
                // from that same list.
                val scene = sceneOptions[sceneSpinner.selectedItemPosition]
                val remark = remarkInput.text.toString().trim()
                
                // onSave runs before dismiss, so if it throws, the dialog stays open.
                onSave(title, scene, remark)
                dismiss()
            }
        }
    }
    
    // 响应 Dialog 的 show 方法，调整窗口属性
    override fun onStart() {
        super.onStart()
        window?.let { window ->
            val width = (context.resources.displayMetrics.widthPixels * 0.92f).toInt()
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
