/*
 * Draws one horizontal line centered in the view, either solid or broken by a middle gap. setValue
 * sets the form and asks for a redraw, and onDraw reads it on every pass.
 */
package tai.mengzhu.circle.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.djipws.ldown.R

class LiuYaoLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
        View(context, attrs, defStyleAttr) {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.black444)
        strokeCap = Paint.Cap.SQUARE
        // The square cap extends each end by half the 6dp stroke, so each drawn segment is 6dp
        // longer than its endpoints and the middle gap looks 6dp narrower.
        strokeWidth = resources.displayMetrics.density * 6f
    }

    private var isYinLine = false

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        // Capped at 62dp. At density 2 in a 200px view, lineWidth is min(200, 124) = 124, so
        // startX is 38 and endX is 162.
        val lineWidth = width.coerceAtMost((resources.displayMetrics.density * 62).toInt()).toFloat()
        val startX = (width - lineWidth) / 2f
        val endX = startX + lineWidth

        if (isYinLine) {
            // Broken line: two segments with a 14dp gap in the middle
            val segmentWidth = (lineWidth - resources.displayMetrics.density * 14f) / 2f
            canvas.drawLine(startX, cy, startX + segmentWidth, cy, linePaint)
            canvas.drawLine(endX - segmentWidth, cy, endX, cy, linePaint)
        } else {
            canvas.drawLine(startX, cy, endX, cy, linePaint)
        }
    }

    fun setValue(value: Int) {
        // Only 6 and 8 give the broken form, and every other value draws the solid line.
        isYinLine = value == 6 || value == 8
        invalidate()
    }
}
