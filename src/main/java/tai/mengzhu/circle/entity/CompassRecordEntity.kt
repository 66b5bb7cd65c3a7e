/*
 * Stores one compass reading through LitePal: degrees, mountain and direction names, notes,
 * position, creation time and a lock flag.
 */
package tai.mengzhu.circle.entity

import org.litepal.crud.LitePalSupport

/**
 * 罗盘记录实体类 - LitePal 数据库表
 * @param sceneType 场景类型，默认值："其他"
 * @param isLocked 是否锁定位置，默认值：false
 */
class CompassRecordEntity : LitePalSupport() {
    var id: Long = 0
    var title: String = ""
    var sceneType: String = "其他"
    var degree: Double = 0.0
    var sittingDegree: Double = 0.0
    var mountain: String = ""
    var sittingMountain: String = ""
    var facingMountain: String = ""
    var directionName: String = ""
    var notes: String = ""
    /**
     * NaN marks an unset coordinate, since 0.0 is a real one; check it with isNaN().
     */
    var latitude: Double = Double.NaN
    var longitude: Double = Double.NaN
    var altitude: Double = Double.NaN
    var createTime: Long = 0
    var isLocked: Boolean = false // 是否锁定位置
}
