/*
 * Builds case and hexagram labels by putting a fixed Chinese prefix before a compact local
 * timestamp.
 */
package com.velrivex.app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CaseTimeFormatter {
    fun formatCaseLabel(timeMillis: Long): String {
        return "案例${formatTimestamp(timeMillis)}"
    }

    fun formatTimestamp(timeMillis: Long): String {
        // The zero-padded fields run from year down to second, so the 14-digit strings sort in
        // time order. A new formatter is built on each call.
        val formatter = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
        return formatter.format(Date(timeMillis))
    }

    fun formatHexagramLabel(timeMillis: Long): String {
        return "六爻${formatTimestamp(timeMillis)}"
    }
}
