/*
 * Serializable record of one hexagram calculation: its inputs, intermediate sums, remainders and
 * step texts, with data only and no logic.
 */
package tai.mengzhu.circle.entity

import java.io.Serializable

class LiuYaoCalculationTraceVO : Serializable {
    var method: String = ""
    var yearBranchNumber: Int = 0
    var lunarMonth: Int = 0
    var lunarDay: Int = 0
    var hourBranchNumber: Int = 0
    var firstPart: String = ""
    var secondPart: String = ""
    var firstPartSum: Int = 0
    var secondPartSum: Int = 0
    var upperRemainder: Int = 0
    var lowerRemainder: Int = 0
    /**
     * Nullable unlike the other numbers, so a trace can say there is no moving line, while
     * movingRemainder still defaults to 0.
     */
    var movingLine: Int? = null
    var movingRemainder: Int = 0
    /**
     * Defaults to an empty list, so readers need no null check.
     */
    var steps: List<String> = ArrayList()
    var selectedAutoMethod: String = ""
}
