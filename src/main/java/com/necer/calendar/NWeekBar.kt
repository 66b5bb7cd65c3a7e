/*
 * Draws a row of weekday names, one per equal-width cell across the view. Colors and text size are
 * read from Settings.shared on every draw, so changes there show on the next redraw.
 */
package com.necer.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import calendar.ui.attrs.Settings

class NWeekBar(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    var weekNames: Array<String> = arrayOf("日", "一", "二", "三", "四", "五", "六")

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Settings.shared.weekBarBackgroundColor)
        paint.textAlign = Paint.Align.CENTER
        paint.color = Settings.shared.weekBarTextColor
        paint.textSize = Settings.shared.weekBarTextSize

        for (i in weekNames.indices) {
            // Integer division splits the width, so a width of 700 gives cells 0–100, 100–200 and
            // so on, with any remainder spread across the cells.
            val rect = Rect(width * i / weekNames.size, 0, width * (i + 1) / weekNames.size, height)
            val fm = paint.fontMetrics
            // Font top is negative and bottom positive, so subtracting half of each centers the
            // glyphs vertically in the cell.
            val baseline = (rect.centerY() - fm.top / 2 - fm.bottom / 2).toInt()
            // 301 shifts the names by one so that the week starts on Monday
            val weekName = if (Settings.shared.firstDayOfWeek == 301) {
                // Index i + 1 wraps to 0 after the last name, so the first entry is drawn in the
                // last cell.
                weekNames[if (i + 1 > weekNames.size - 1) 0 else i + 1]
            } else {
                weekNames[i]
            }
            canvas.drawText(weekName, rect.centerX().toFloat(), baseline.toFloat(), paint)
        }
    }

}
