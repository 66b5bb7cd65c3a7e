package tai.mengzhu.circle.entity

import org.litepal.crud.LitePalSupport

/**
 * 八字计算记录实体类
 * @param id 记录ID
 * @param createTime 创建时间
 * @param updateTime 最后更新时间
 */
class BaZiRecordEntity : LitePalSupport() {
    /**
     * All three values default to 0 until set, so 0 means not yet recorded.
     */
    var id: Long = 0
    var createTime: Long = 0
    /**
     * Nothing here refreshes updateTime on change, so callers must set it before saving.
     */
    var updateTime: Long = 0
    
    /** 命主姓名 */
    var name: String = ""
    
    /** 性别，默认值为 1 */
    var gender: Int = 1
    
    /** 出生时间字符串 */
    var birthTime: String = ""
    
    /** 出生地址 */
    var birthAddress: String = ""
    
    /** 经度（默认值 120.0） */
    var longitude: Double = 120.0
    
    /** 纬度（默认值 39.9042） */
    var latitude: Double = 39.9042
    
    /** 改正后的时间 */
    var correctedTime: String = ""
    
    /** 是否启用真太阳时校正，默认为 false */
    var useTrueSolarTime: Boolean = false
    
    /** 四柱字符串 */
    var fourPillars: String = ""
    
    /** 算命结果内容 */
    var resultContent: String = ""
    
    /** 备注 */
    var remark: String = ""
    
    /** 算法库版本号 */
    var algorithmVersion: String = "lunar-1.7.7"
}
