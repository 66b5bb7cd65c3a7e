/*
 * Lays out children left to right and starts a new row when the next child would not fit the
 * padded width, with 8dp gaps between items and between rows. onMeasure computes a rectangle for
 * each visible child and caches it in childRects. onLayout then places the visible children in the
 * same order from that cache, so it depends on a measure pass over the same children.
 */
package tai.mengzhu.circle.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ViewGroup(context, attrs) {

    private val horizontalSpacing = dpToPx(8)
    private val verticalSpacing = dpToPx(8)
    /**
     * One entry per visible child, in child order, in coordinates relative to the padded content
     * area.
     */
    private val childRects: MutableList<Rect> = ArrayList()

    private fun dpToPx(value: Int): Int {
        // Adding 0.5 rounds to the nearest pixel, so 8dp at density 1.33 is 10.64 + 0.5 = 11
        // rather than 10.
        return (value * resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val maxLineWidth = width - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var totalHeight = 0
        childRects.clear()

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue

            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // lineWidth already includes the previous gap. With maxLineWidth 300 and 140px
            // children, the second fits (148 + 140), but the third wraps (296 + 140). The
            // lineWidth > 0 check keeps an oversized child from leaving an empty row.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                totalHeight += lineHeight + verticalSpacing
                lineWidth = 0
                lineHeight = 0
            }

            childRects.add(Rect(lineWidth, totalHeight, lineWidth + childWidth, totalHeight + childHeight))
            lineWidth += childWidth + horizontalSpacing
            lineHeight = maxOf(lineHeight, childHeight)
        }
        // Adds the last row's height, so with no visible children the height is just the padding.
        totalHeight += lineHeight + paddingTop + paddingBottom

        // Width is taken from the spec whatever its mode, and only the height is resolved against
        // its constraint.
        setMeasuredDimension(width, resolveSize(totalHeight, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var index = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // Stops placing children if the cache holds fewer rectangles than there are visible
            // children.
            val rect = childRects.getOrNull(index++) ?: return
            child.layout(paddingLeft + rect.left, paddingTop + rect.top, paddingLeft + rect.right, paddingTop + rect.bottom)
        }
    }
}
