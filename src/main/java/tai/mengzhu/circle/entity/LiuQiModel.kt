/*
 * Holds five string fields for one entry and maps six fixed labels to Android color resources,
 * using white for any other label.
 */
package tai.mengzhu.circle.entity

import com.djipws.ldown.R
import java.io.Serializable

class LiuQiModel: Serializable {
    var name:String=""
    var main:String=""
    var guest:String=""
    var jiaLinMid:String =""
    var jiaLinAfter=""
    fun getColorIntByLiuQi(text:String):Int{
        // Matching is exact string equality, so any other text, including an empty string, gives
        // R.color.white; the result is a resource id that must be resolved before drawing.
        val ret=when(text){
            "厥阴风木"->R.color.color_wood1
            "少阳相火"->R.color.color_fire1
            "少阴君火"->R.color.color_fire2
            "太阳寒水"->R.color.color_water1
            "太阴湿土"->R.color.color_earth1
            "阳明燥金"->R.color.color_gold1
            else->R.color.white
        }
        return ret
    }
}
