/*
 * Maps a compass bearing to Chinese direction names. Each lookup first folds the angle into [0,
 * 360) with normalizeDegrees, then picks a sector by rounding to the nearest centre.
 */
package com.velrivex.app.util

import kotlin.math.floor

object DirectionNames {
    // The 24 mountains, 15 degrees each, starting with 子 centred on north
    @JvmField
    val TWENTY_FOUR_MOUNTAINS = arrayOf(
        "子", "癸", "丑", "艮",
        "寅", "甲", "卯", "乙",
        "辰", "巽", "巳", "丙",
        "午", "丁", "未", "坤",
        "申", "庚", "酉", "辛",
        "戌", "乾", "亥", "壬"
    )

    fun getCompassPoint(degrees: Double): String {
        val compassPoints = arrayOf("北", "东北", "东", "东南", "南", "西南", "西", "西北")
        // Adding 22.5 centres each 45° sector on its point. For example 100° gives floor(122.5 /
        // 45) = 2, which is 东, and 350° gives 8 % 8 = 0, which is 北.
        val index = floor((normalizeDegrees(degrees) + 22.5) / 45.0).toInt() % compassPoints.size
        return compassPoints[index]
    }

    fun getOppositeMountain(degrees: Double): String {
        return getMountain(oppositeDegrees(degrees))
    }

    fun getMountain(degrees: Double): String {
        val normalized = normalizeDegrees(degrees)
        // For example 10° gives floor(17.5 / 15) = 1, which is 癸, and 355° gives 24 % 24 = 0,
        // which is 子.
        val index = floor((normalized + 7.5) / 15.0).toInt() % TWENTY_FOUR_MOUNTAINS.size
        return TWENTY_FOUR_MOUNTAINS[index]
    }

    fun oppositeDegrees(degrees: Double): Double {
        return normalizeDegrees(degrees + 180)
    }

    fun describeDirection(degrees: Double): String {
        // The sitting (坐) mountain is the one 180° away. For example 0° gives 坐午向子.
        val opposite = getOppositeMountain(degrees)
        val facing = getMountain(degrees)
        return "坐${opposite}向${facing}"
    }

    fun normalizeDegrees(degrees: Double): Double {
        val full = 360.0
        // Kotlin's % keeps the sign of the dividend, so -30 gives -30 here. Adding 360 and taking
        // % again yields 330.
        val normalized = degrees % full
        return (normalized + full) % full
    }
}
