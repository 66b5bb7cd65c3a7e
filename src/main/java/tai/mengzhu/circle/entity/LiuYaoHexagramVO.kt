/*
 * Serializable holder for one computed hexagram: its name, shi and ying positions, trigrams,
 * palace data and its list of LiuYaoLineVO lines.
 */
package tai.mengzhu.circle.entity

import java.io.Serializable

class LiuYaoHexagramVO : Serializable {
    var name: String = ""
    var symbol: String = ""
    var shiYao: Int = 0
    var yingYao: Int = 0
    var upperTrigram: String = ""
    var lowerTrigram: String = ""
    var palace: String = ""
    var palaceElement: String = ""
    var palacePosition: String = ""
    var lines: List<LiuYaoLineVO> = ArrayList()
}
