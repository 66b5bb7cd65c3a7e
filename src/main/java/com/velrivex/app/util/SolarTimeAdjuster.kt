package com.velrivex.app.util

import java.util.Calendar
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

object SolarTimeAdjuster {
    fun applyEquationOfTime(calendar: Calendar, longitude: Double): Calendar {
        // A clone is adjusted so the caller's calendar stays unchanged.
        val adjusted = calendar.clone() as Calendar
        val minutes = equationOfTimeMinutes(calendar, longitude)
        adjusted.add(Calendar.MINUTE, minutes)
        return adjusted
    }

    // Minutes from 120°E standard time to true solar time: 4 minutes per degree plus the equation of time
    fun equationOfTimeMinutes(calendar: Calendar, longitude: Double): Int {
        val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
        // 0.98630... is 360/365, the degrees per day, and day 81 is taken as angle zero.
        val angle = Math.toRadians((dayOfYear - 81) * 0.9863013698630136)
        val correction = 9.87 * sin(2 * angle) - 7.53 * cos(angle) - 1.5 * sin(angle)
        // For example, longitude 116.4 gives 4 × -3.6 = -14.4 minutes before the correction is
        // added.
        val lon = 4 * (longitude - 120)
        return (lon + correction).roundToInt()
    }
}
