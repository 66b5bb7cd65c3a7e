/*
 * LitePal-persisted record of one case, storing the four times as Long values and every other
 * field, including the ones named Json, as String.
 */
package tai.mengzhu.circle.entity

import org.litepal.crud.LitePalSupport

class LiuYaoRecordEntity : LitePalSupport() {
    var id: Long = 0
    var createTime: Long = 0
    var solarTime: Long = 0
    var updateTime: Long = 0
    var caseName: String = ""
    var method: String = ""
    var originalValuesJson: String = ""
    var number: String = ""
    var trigramNamesJson: String = ""
    var resultJson: String = ""
}
