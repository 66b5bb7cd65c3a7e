/*
 * Serializable, mutable holder for one chart result: the method and case name, original and
 * changed hexagrams, moving line numbers, time and pillar strings, a spirit list and a trace
 * object.
 */
package tai.mengzhu.circle.entity

import java.io.Serializable

class LiuYaoPaiPanVO : Serializable {
    var method: String = ""
    var lineOrder: String = ""
    /**
     * Every field starts non-null, with empty strings, empty lists and freshly constructed nested
     * objects, so a new instance can be read before any field is assigned.
     */
    var originalHexagram: LiuYaoHexagramVO = LiuYaoHexagramVO()
    var changedHexagram: LiuYaoHexagramVO = LiuYaoHexagramVO()
    var movingLines: MutableList<Int> = mutableListOf()
    var caseName: String = ""
    var solarTime: String = ""
    var lunarCalendar: String = ""
    var yearGanZhi: String = ""
    var monthGanZhi: String = ""
    var dayGanZhi: String = ""
    var hourGanZhi: String = ""
    var yearBranch: String = ""
    var monthBranch: String = ""
    var dayGan: String = ""
    var dayZhi: String = ""
    var hourBranch: String = ""
    var yearXunKong: String = ""
    var monthXunKong: String = ""
    var dayXunKong: String = ""
    var hourXunKong: String = ""
    var prevJie: String = ""
    var nextJie: String = ""
    var shenSha: MutableList<LiuYaoSpiritVO> = mutableListOf()
    var trace: LiuYaoCalculationTraceVO = LiuYaoCalculationTraceVO()
}
