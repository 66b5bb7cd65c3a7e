/*
 * Draws a square, self-sizing dial of five 72° sectors. Each sector is painted as three stacked
 * pie wedges with text bent along the arc, and the dial also carries a center bitmap, divider
 * lines, date and 24-term labels outside the rim, and a dot marking where currentDate falls
 * between the boundary dates. onSizeChanged derives every radius from the view size, and all
 * drawing methods read those fields, so nothing meaningful is drawn before the first layout.
 * onDraw paints wedges first, then ring outlines and labels, then the bitmap, then the pointer on
 * top. movements and currentDate are plain properties, so a change shows only once the view is
 * next redrawn.
 */
package tai.mengzhu.circle.view

import com.velrivex.app.util.DayOfYearCalculator
import androidx.core.content.ContextCompat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.djipws.ldown.R

import tai.mengzhu.circle.entity.FiveMovementsModel

/**
 * 五运图：环状辐射扇形表，支持曲面文字 + 中心太阳图片 + 当前日期指针
 */
class YunQiFiveYunView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Center and radii are set only in onSizeChanged. For a 400×400 view they come out as outer
     * 150, inner 102, middle 52.5 and sun 22.5, with the pointer at 150 plus 6dp.
     */
    private var centerX = 0f
    private var centerY = 0f
    private var outerRadius = 0f
    private var pointerRadius = 0f
    private var innerRingRadius = 0f
    private var middleRingRadius = 0f
    private var sunRadius = 0f
    /**
     * Decoded lazily in onSizeChanged or drawSun, then reused across draws.
     */
    private var sunBitmap: Bitmap? = null

    /**
     * Shared by every drawCurvedText call. drawMovements briefly shrinks its size to 11sp for the
     * innermost ring and sets it back to 12sp afterwards.
     */
    private val arcTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#444444")
        textSize = spToPx(12f)
        textAlign = Paint.Align.CENTER
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#C0A16B")
        strokeWidth = dpToPx(1f)
        style = Paint.Style.STROKE
    }

    private val outerStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#C0A16B")
        strokeWidth = dpToPx(2f)
        style = Paint.Style.STROKE
    }

    private val whitePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#444444")
        textSize = spToPx(11f)
        textAlign = Paint.Align.CENTER
    }

    private val pointerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#C0A16B")
        style = Paint.Style.FILL
    }

    /**
     * Subtracted from every sector angle, turning all five sectors 24° counter-clockwise. Angles
     * follow the canvas convention of 0° at three o'clock, growing clockwise.
     */
    private val angleOffset = 24f

    /**
     * Month/day of each sector's start, index-aligned with getSectorAngle. Entry i labels divider
     * i and opens the i-th date range the pointer uses; the last range runs from the final entry
     * round the year end to the first.
     */
    private val solarTermDates = listOf("01/02", "04/02", "06/15", "08/29", "11/11")
    /**
     * Placed every 15° starting at three o'clock and running clockwise, so the 24 labels fill the
     * circle exactly.
     */
    private val solarTerms = listOf(
        "秋分", "寒露", "霜降", "立冬", "小雪", "大雪",
        "冬至", "小寒", "大寒", "立春", "雨水", "惊蛰",
        "春分", "清明", "谷雨", "立夏", "小满", "芒种",
        "夏至", "小暑", "大暑", "立秋", "处暑", "白露"
    )

    /**
     * Each entry fills the sector of the same index. guestColor and mainColor go through
     * ContextCompat.getColor, so they must be color resource ids. Past five entries the angles
     * repeat, since index 5 lands back on index 0's 120°.
     */
    var movements: List<FiveMovementsModel> = ArrayList()

    /**
     * Parsed by DayOfYearCalculator.dayOfYearFromYmd. An empty value, or one the calculator
     * returns 0 for, hides the pointer.
     */
    var currentDate: String = ""

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        // Taking 0.75 of the half side leaves a margin outside the wedges for the pointer ring and
        // the label rings at 12dp and 26dp beyond the rim. Using min(w, h) keeps the dial round
        // even when exact measure specs make the view non-square.
        outerRadius = Math.min(w, h) / 2f * 0.75f
        pointerRadius = outerRadius + dpToPx(6f)
        innerRingRadius = outerRadius * 0.68f
        middleRingRadius = outerRadius * 0.35f
        sunRadius = outerRadius * 0.15f

        // 加载太阳图片
        if (sunBitmap == null) {
            sunBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_yun_qi_sun)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val wSize = MeasureSpec.getSize(widthMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        val hSize = MeasureSpec.getSize(heightMeasureSpec)

        // With both sides exact, the given size is kept as it is, which may be non-square.
        if (wMode == MeasureSpec.EXACTLY && hMode == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Fallback size for any side that is not fixed. Example at density 1: width AT_MOST 300
        // and height UNSPECIFIED give width 300 and height 360, then side = min(360, 300,
        // Int.MAX_VALUE) = 300.
        val defaultSize = dpToPx(360f).toInt()
        val width = when (wMode) {
            MeasureSpec.EXACTLY -> wSize
            MeasureSpec.AT_MOST -> minOf(wSize, maxOf(suggestedMinimumWidth, defaultSize))
            else -> maxOf(suggestedMinimumWidth, defaultSize)
        }
        val height = when (hMode) {
            MeasureSpec.EXACTLY -> hSize
            MeasureSpec.AT_MOST -> minOf(hSize, maxOf(suggestedMinimumHeight, defaultSize))
            else -> maxOf(suggestedMinimumHeight, defaultSize)
        }
        // Unless both dimensions are exact, the view is forced square using the larger measured
        // side, kept within each exact or at-most bound.
        val side = minOf(
            maxOf(width, height),
            if (wMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else wSize,
            if (hMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else hSize
        )
        setMeasuredDimension(side, side)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawMovements(canvas)
        drawDial(canvas)
        drawSun(canvas)
        drawCurrentPointer(canvas)
    }

    private fun drawMovements(canvas: Canvas) {
        if (movements.isEmpty()) return

        val outerLeft = centerX - outerRadius
        val outerTop = centerY - outerRadius
        val outerRight = centerX + outerRadius
        val outerBottom = centerY + outerRadius
        val outerRect = RectF(outerLeft, outerTop, outerRight, outerBottom)

        val innerLeft = centerX - innerRingRadius
        val innerTop = centerY - innerRingRadius
        val innerRight = centerX + innerRingRadius
        val innerBottom = centerY + innerRingRadius
        val innerRect = RectF(innerLeft, innerTop, innerRight, innerBottom)

        val centerLeft = centerX - middleRingRadius
        val centerTop = centerY - middleRingRadius
        val centerRight = centerX + middleRingRadius
        val centerBottom = centerY + middleRingRadius
        val centerRect = RectF(centerLeft, centerTop, centerRight, centerBottom)

        // Five sectors of 72° cover the full 360°.
        val sweepAngle = 72f

        for (i in movements.indices) {
            val item = movements[i]
            val startAngle = getSectorAngle(i)
            val textAngle = startAngle + sweepAngle / 2f

            // 外环：客运（最外侧，绕图心）
            fillPaint.color = ContextCompat.getColor(context, item.guestColor)
            // useCenter=true draws a full pie slice down to the center. The smaller slices drawn
            // next cover its inner part, so only a ring band stays visible; reordering these three
            // arcs would hide the outer bands.
            canvas.drawArc(outerRect, startAngle, sweepAngle, true, fillPaint)
            val guestName = "客:${item.guest}"
            // Text runs along the middle of the visible band, e.g. (150 + 102) / 2 = 126 for a
            // 400-pixel view.
            val guestRadius = (outerRadius + innerRingRadius) / 2f
            drawCurvedText(canvas, guestName, textAngle, guestRadius)

            // 中环：主运（次外层，绕图心）
            fillPaint.color = ContextCompat.getColor(context, item.mainColor)
            canvas.drawArc(innerRect, startAngle, sweepAngle, true, fillPaint)
            val mainName = "主:${item.main}"
            val mainRadius = (innerRingRadius + middleRingRadius) / 2f
            drawCurvedText(canvas, mainName, textAngle, mainRadius)

            // 中心环：五运名称（最内侧，绕太阳）
            canvas.drawArc(centerRect, startAngle, sweepAngle, true, whitePaint)
            // drawCurvedText reads arcTextPaint's size for glyph widths and the baseline shift.
            // The size must therefore be set before this call and reset afterwards for the next
            // sector's outer labels.
            val centerTextSize = spToPx(11f)
            arcTextPaint.textSize = centerTextSize
            val nameRadius = (middleRingRadius + sunRadius) / 2f
            drawCurvedText(canvas, item.name, textAngle, nameRadius)
            arcTextPaint.textSize = spToPx(12f)
        }
    }

    private fun drawSun(canvas: Canvas) {
        // 图片为空时重新加载后再绘制
        val bitmap = sunBitmap ?: run {
            sunBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_yun_qi_sun)
            drawSun(canvas)
            return
        }
        try {
            val sunRect = RectF(
                centerX - sunRadius,
                centerY - sunRadius,
                centerX + sunRadius,
                centerY + sunRadius
            )
            // ScaleToFit.CENTER keeps the bitmap's aspect ratio and centers it inside the
            // 2×sunRadius square around the view center.
            val matrix = Matrix().apply {
                setRectToRect(
                    RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
                    sunRect,
                    Matrix.ScaleToFit.CENTER
                )
            }
            canvas.drawBitmap(bitmap, matrix, null)
        } catch (e: Exception) {
            // 绘制失败时重新加载图片再绘制
            sunBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_yun_qi_sun)
            drawSun(canvas)
        }
    }

    /**
     * 以圆心为基准绘制曲面文字
     */
    private fun drawCurvedText(canvas: Canvas, text: String, angle: Float, radius: Float) {
        if (text.isEmpty()) return
        val charCount = text.length
        val widths = FloatArray(charCount)
        arcTextPaint.getTextWidths(text, widths)
        val charSpacing = dpToPx(1f)
        val radRadius = radius

        // Arc length divided by radius gives the angle in radians. For example, 60px of text at
        // radius 100 spans 0.6 rad ≈ 34.4°, so the text starts 17.2° before the requested angle
        // and ends up centered on it.
        val totalCharWidth = widths.sum() + (charCount - 1) * charSpacing
        val totalArcAngle = Math.toDegrees((totalCharWidth / radRadius).toDouble()).toFloat()
        val startAngle = angle - totalArcAngle / 2f

        var offset = 0f
        for (i in text.indices) {
            val ch = text[i].toString()
            val cw = widths[i]
            // Each glyph is placed at the angle of its own center: its accumulated offset plus
            // half its width along the arc.
            val charAngle = startAngle + Math.toDegrees(((cw / 2f + offset) / radRadius).toDouble()).toFloat()
            val cRad = Math.toRadians(charAngle.toDouble()).toFloat()
            val tx = centerX + radRadius * Math.cos(cRad.toDouble()).toFloat()
            val ty = centerY + radRadius * Math.sin(cRad.toDouble()).toFloat()

            val textBounds = Rect()
            arcTextPaint.getTextBounds(ch, 0, 1, textBounds)
            // Saving and restoring in finally undoes this glyph's translate and rotate, so each
            // glyph starts from the unrotated canvas.
            val save = canvas.save()
            canvas.translate(tx, ty)
            try {
                // Rotating by angle + 90° lays the baseline along the tangent with glyph tops
                // pointing away from the center, reading clockwise. The textSize / 4 baseline
                // shift lowers the glyph to sit roughly centered on the radius.
                canvas.rotate(charAngle + 90f)
                canvas.drawText(ch, 0f, arcTextPaint.textSize / 4f, arcTextPaint)
            } finally {
                canvas.restoreToCount(save)
            }

            offset += cw + charSpacing
        }
    }

    private fun drawDial(canvas: Canvas) {
        // The four circles are drawn even when there is no data.
        canvas.drawCircle(centerX, centerY, middleRingRadius, strokePaint)  // 中心环
        canvas.drawCircle(centerX, centerY, innerRingRadius, strokePaint)
        canvas.drawCircle(centerX, centerY, outerRadius, strokePaint)
        // 外圆：表框边界
        canvas.drawCircle(centerX, centerY, pointerRadius, outerStrokePaint)
        // Without movements only the circles appear; the dividers and all labels need data.
        if (movements.isEmpty()) return

        // Always five dividers, independent of movements.size. Each sits at a sector start and is
        // labelled with that sector's start date.
        for (i in 0 until 5) {
            val angle = getSectorAngle(i)
            val radian = Math.toRadians(angle.toDouble())
            val lineEndX = centerX + outerRadius * Math.cos(radian).toFloat()
            val lineEndY = centerY + outerRadius * Math.sin(radian).toFloat()
            canvas.drawLine(centerX, centerY, lineEndX, lineEndY, strokePaint)
            drawRadialText(canvas, solarTermDates[i], angle, outerRadius + dpToPx(12f))
        }
        for (i in solarTerms.indices) {
            val angle = i * 15f
            drawRadialText(canvas, solarTerms[i], angle, outerRadius + dpToPx(26f))
        }
    }

    private fun drawCurrentPointer(canvas: Canvas) {
        // The dot sits on the pointerRadius circle drawn by drawDial. It does not depend on
        // movements, so it shows whenever currentDate resolves.
        val pointerAngle = computeCurrentAngle() ?: return
        val radian = Math.toRadians(pointerAngle.toDouble())
        val pointerX = centerX + pointerRadius * Math.cos(radian).toFloat()
        val pointerY = centerY + pointerRadius * Math.sin(radian).toFloat()
        val pointerSize = dpToPx(3f)
        canvas.drawCircle(pointerX, pointerY, pointerSize, pointerPaint)
    }

    /**
     * 根据当前日期所在的运段计算指针角度，日期无法解析时返回 null
     */
    private fun computeCurrentAngle(): Float? {
        if (currentDate.isEmpty()) return null
        val currentDoy = DayOfYearCalculator.dayOfYearFromYmd(currentDate)
        if (currentDoy == 0) return null
        // Boundary dates carry no year. A 0 from the calculator for any of them disables the
        // pointer.
        val doyValues = solarTermDates.map {
            DayOfYearCalculator.dayOfYearFromMmdd(it)
        }
        if (doyValues.any { it == 0 }) return null
        val sectorAngles = solarTermDates.indices.map { getSectorAngle(it) }
        // Ranges share endpoints and the first match wins. A boundary day is therefore placed at
        // ratio 1 of the earlier sector, which is the same angle as ratio 0 of the next.
        for (i in doyValues.indices) {
            val start = doyValues[i]
            val end = doyValues[(i + 1) % doyValues.size]
            val startAngle = sectorAngles[i]
            // 最后一段跨年
            val inSector = if (i == doyValues.lastIndex) {
                currentDoy >= start || currentDoy <= end
            } else {
                currentDoy >= start && currentDoy <= end
            }
            if (!inSector) continue
            // The wrapping range counts days to the year end as 365 - start. Example with start
            // 315 and end 2: span is 52; day 360 gives offset 45, ratio ≈ 0.865 and angle 48 +
            // 62.3 ≈ 110.3, while day 1 gives offset 51.
            val span = if (i == doyValues.lastIndex) {
                end + (365 - start)
            } else {
                end - start
            }
            val offset = if (i == doyValues.lastIndex && currentDoy < start) {
                currentDoy + (365 - start)
            } else {
                currentDoy - start
            }
            // Non-wrapping example with start 2, end 92 and current day 47: ratio 0.5, angle 120 +
            // 36 = 156. Kotlin's % keeps the sign, so sector 3, starting at -24, can return a
            // negative angle, which cos and sin take as it is.
            val ratio = offset.toFloat() / span
            return (startAngle + ratio * 72f) % 360f
        }
        return null
    }

    /**
     * Indices 0..4 give 120, 192, 264, -24 and 48. The modulo runs before the offset, so index 3
     * becomes 0 - 24 = -24 rather than 336, which drawArc and the trig calls treat as the same
     * direction.
     */
    private fun getSectorAngle(index: Int): Float {
        return (144f + index * 72f) % 360f - angleOffset
    }

    /**
     * Rotates each label so its baseline is tangent to the circle with tops outward, like
     * drawCurvedText but as one block of text.
     */
    private fun drawRadialText(canvas: Canvas, text: String, angle: Float, radius: Float) {
        val radian = Math.toRadians(angle.toDouble())
        val tx = centerX + radius * Math.cos(radian).toFloat()
        val ty = centerY + radius * Math.sin(radian).toFloat()
        val bounds = Rect()
        labelPaint.getTextBounds(text, 0, text.length, bounds)
        val textHeight = bounds.height().toFloat()
        val save = canvas.save()
        canvas.translate(tx, ty)
        try {
            canvas.rotate(angle + 90f)
            // A baseline at textHeight / 2 - bounds.bottom puts the center of the glyph bounds
            // exactly on the anchor point, since bounds.top is negative and bottom positive.
            canvas.drawText(text, 0f, textHeight / 2f - bounds.bottom, labelPaint)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    /**
     * Both conversions use the current display metrics; sp values also follow the user's font
     * scale.
     */
    private fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    private fun spToPx(sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
}
