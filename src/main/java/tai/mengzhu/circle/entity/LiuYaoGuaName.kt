/*
 * Eight constants, each pairing a display title with a one-character value.
 */
package tai.mengzhu.circle.entity

enum class LiuYaoGuaName(val title: String, val value: String) {
    QIAN("乾卦 ☰", "乾"),
    DUI("兑卦 ☱", "兑"),
    LI("离卦 ☲", "离"),
    ZHEN("震卦 ☳", "震"),
    XUN("巽卦 ☴", "巽"),
    KAN("坎卦 ☵", "坎"),
    GEN("艮卦 ☶", "艮"),
    KUN("坤卦 ☷", "坤")
}
