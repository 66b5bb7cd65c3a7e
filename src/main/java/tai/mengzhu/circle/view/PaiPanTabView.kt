/*
 * A text tab that, while marked selected, draws an indicator image just below its text after the
 * text itself is drawn. setTabSelected stores the flag and invalidates, and the image is placed
 * from the measured text width and the baseline.
 */
package tai.mengzhu.circle.view

import com.lxj.xpopup.util.XPopupUtils

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.djipws.ldown.R

import kotlin.math.roundToInt

class PaiPanTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
        AppCompatTextView(context, attrs, defStyleAttr) {

    private var selected = false
    private val indicatorDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_pai_pan_indcator)

    fun setTabSelected(selected: Boolean) {
        this.selected = selected
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing extra is drawn when the tab is unselected, the text is empty, or the drawable
        // could not be loaded.
        if (!selected || text.isNullOrEmpty() || indicatorDrawable == null) {
            return
        }
        val textWidth = paint.measureText(text.toString())
        // Assumes centered text and starts the image 2dp left of it. With width 100, text 60 and
        // density 2, left is 20 - 4 = 16, and it is clamped to 0 for text wider than the view.
        val left = ((width - textWidth) / 2f - XPopupUtils.dp2px(context, 2f)).roundToInt().coerceAtLeast(0)
        // Sits 1dp below the baseline but is pulled up so the image's bottom stays at least 2dp
        // above the view's bottom.
        val top = (baseline + XPopupUtils.dp2px(context, 1f)).coerceAtMost(height - indicatorDrawable.intrinsicHeight - XPopupUtils.dp2px(context, 2f))
        indicatorDrawable.setBounds(left, top, left + indicatorDrawable.intrinsicWidth, top + indicatorDrawable.intrinsicHeight)
        indicatorDrawable.draw(canvas)
    }
}
