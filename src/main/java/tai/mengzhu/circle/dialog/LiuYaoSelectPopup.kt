/*
 * Shows a drop-down list of string options under an anchor, with the current choice highlighted,
 * and reports the tapped option through `onSelected` before closing. `onCreate` sizes the panel to
 * the number of options, fills an `OptionAdapter` and gives it the index of `selected`. When
 * `showMark` is true, each row shows the text before the first space, a line drawing and a mark
 * symbol, all derived from keywords in the item text.
 */
package tai.mengzhu.circle.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.djipws.ldown.R
import com.lxj.xpopup.impl.PartShadowPopupView
import tai.mengzhu.circle.view.LiuYaoLineView

class LiuYaoSelectPopup(
    context: Context,
    private val values: List<String>,
    private val selected: String,
    private val showMark: Boolean,
    private val onSelected: (String) -> Unit
) : PartShadowPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val panel = findViewById<LinearLayout>(R.id.panel)
        // Panel height grows with the option count. For example, 4 options give 4 × the `dp_36`
        // row height plus one `dp_4` pad.
        panel.layoutParams.height =
            values.size * resources.getDimensionPixelSize(R.dimen.dp_36) + resources.getDimensionPixelSize(R.dimen.dp_4)
        val adapter = OptionAdapter(showMark)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@LiuYaoSelectPopup.context)
            this.adapter = adapter
        }
        adapter.setList(values)
        // `indexOf` returns -1 when `selected` is not in the list, so the first row is highlighted
        // instead. With an empty list, no row exists to highlight.
        adapter.selectedPosition = values.indexOf(selected).coerceAtLeast(0)
        // The chosen text goes to the callback first, then the popup dismisses itself.
        adapter.setOnItemClickListener { _, _, position ->
            val text = adapter.getItem(position)
            onSelected.invoke(text)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_liu_yao_select

    class OptionAdapter(private val showMark: Boolean) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_liu_yao_select_popup) {

        /**
         * Read only while rows are bound. Changing it later does not redraw the rows by itself.
         */
        var selectedPosition: Int = 0

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.itemView.setBackgroundColor(
                if (holder.bindingAdapterPosition == selectedPosition) {
                    ContextCompat.getColor(holder.itemView.context, R.color.gray_F4F0EF)
                } else {
                    ContextCompat.getColor(holder.itemView.context, R.color.transparent)
                }
            )
            holder.getView<TextView>(R.id.tvName).text = if (showMark) {
                // `substringBefore` returns the whole item when it contains no space.
                item.substringBefore(" ")
            } else {
                item
            }
            holder.getView<LiuYaoLineView>(R.id.viewLine).visibility = if (showMark) View.VISIBLE else View.GONE
            holder.getView<TextView>(R.id.tvMark).visibility = if (showMark) View.VISIBLE else View.GONE
            if (showMark) {
                // Yao value: 9 old yang, 6 old yin, 8 young yin, 7 young yang
                val value = when {
                    item.contains("老阳") -> 9
                    item.contains("老阴") -> 6
                    item.contains("少阴") -> 8
                    else -> 7
                }
                holder.getView<LiuYaoLineView>(R.id.viewLine).setValue(value)
                // Only 9 and 6 get a mark symbol. Values 8 and 7 leave the mark empty.
                holder.getView<TextView>(R.id.tvMark).text = when (value) {
                    9 -> "O"
                    6 -> "X"
                    else -> ""
                }
            }
        }
    }
}
