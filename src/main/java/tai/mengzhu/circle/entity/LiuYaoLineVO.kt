/*
 * Serializable holder for one hexagram line: its number, value, yin-yang text, moving flag,
 * changed value and text labels, plus a shenSha list.
 */
package tai.mengzhu.circle.entity

import java.io.Serializable

class LiuYaoLineVO : Serializable {
    var lineNo: Int = 0
    var positionName: String = ""
    var yaoName: String = ""
    var value: Int = 0
    var yinYang: String = ""
    /**
     * Nothing here ties moving to changedValue or changeText, so whoever fills this object must
     * keep them consistent.
     */
    var moving: Boolean = false
    var symbol: String = ""
    var changedValue: Int = 0
    var changeText: String = ""
    var trigram: String = ""
    var naJiaGan: String = ""
    var naJia: String = ""
    var naJiaElement: String = ""
    var sixGod: String = ""
    var sixKin: String = ""
    var sixKinShort: String = ""
    var shiYing: String = ""
    var shenSha: List<String> = ArrayList()
}
