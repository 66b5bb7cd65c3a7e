/*
 * Draws two hexagrams side by side, each in half the width: a title row, then one row per line,
 * broken for values 6 and 8 and solid otherwise. setHexagrams stores both and requests new layout
 * and drawing. Nothing is drawn before it is called, and only the left hexagram gets the O and X
 * marks of moving lines.
 */
package tai.mengzhu.circle.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.djipws.ldown.R
import tai.mengzhu.circle.entity.LiuYaoHexagramVO

/** The original hexagram (本卦) beside the changed one (变卦): names over their six lines, moving lines marked. */
class LiuYaoHexagramCompareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.black444)
        strokeWidth = density * 6f
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.ink_1F2329)
        textSize = density * 15f
        textAlign = Paint.Align.CENTER
    }
    private val markPaint = Paint(textPaint).apply { color = ContextCompat.getColor(context, R.color.colorPrimary) }

    private var original: LiuYaoHexagramVO? = null
    private var changed: LiuYaoHexagramVO? = null

    fun setHexagrams(original: LiuYaoHexagramVO, changed: LiuYaoHexagramVO) {
        this.original = original
        this.changed = changed
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is a 40 dp title band plus six 22 dp rows, 40 + 132 = 172 dp, or 516 px at
        // density 3; the width takes whatever the parent offers.
        val height = (density * (40 + 6 * ROW_DP)).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val half = width / 2f
        drawHexagram(canvas, original ?: return, 0f, half, "本卦", true)
        drawHexagram(canvas, changed ?: return, half, half, "变卦", false)
    }

    private fun drawHexagram(canvas: Canvas, hexagram: LiuYaoHexagramVO, left: Float, span: Float, title: String, marks: Boolean) {
        val centre = left + span / 2f
        canvas.drawText("$title　${hexagram.name}", centre, density * 24f, textPaint)
        // Each line takes half its column, and broken lines leave a 12 dp gap at the centre.
        val lineWidth = span * 0.5f
        val gap = density * 12f
        // Rows start 48 dp down at 22 dp steps, so six lines sit at 48, 70, … 158 dp, with index 0
        // at the top.
        hexagram.lines.forEachIndexed { index, line ->
            val y = density * (48 + index * ROW_DP)
            val start = centre - lineWidth / 2f
            val end = centre + lineWidth / 2f
            val value = line.value
            if (value == 6 || value == 8) {
                canvas.drawLine(start, y, centre - gap / 2f, y, linePaint)
                canvas.drawLine(centre + gap / 2f, y, end, y, linePaint)
            } else {
                canvas.drawLine(start, y, end, y, linePaint)
            }
            if (marks && line.moving) {
                // The mark sits 14 dp right of the line's end: O for a moving 9, and X for any
                // other moving value.
                canvas.drawText(if (line.value == 9) "O" else "X", end + density * 14f, y + density * 5f, markPaint)
            }
        }
    }

    private companion object {
        const val ROW_DP = 22
    }
}
