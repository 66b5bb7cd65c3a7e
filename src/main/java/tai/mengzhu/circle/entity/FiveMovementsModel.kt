/*
 * Serializable holder of main and guest values and their types, computing a color resource id for
 * each type on every read.
 */
package tai.mengzhu.circle.entity

import android.text.TextUtils
import com.djipws.ldown.R
import java.io.Serializable

class FiveMovementsModel : Serializable {
    var name:String=""
    var main:String=""
    var mainType:String=""
    var guest:String=""
    var guestType:String=""
    var jiaLin:String=""

    /**
     * Maps the five element characters to color resource ids; any other text gets white.
     */
    private fun getColorIntByWuXing(wuXing: String): Int {
        return when (wuXing) {
            "金" -> R.color.color_gold1
            "木" -> R.color.color_wood1
            "水" -> R.color.color_water1
            "火" -> R.color.color_fire1
            "土" -> R.color.color_earth1
            else -> R.color.white

        }
    }
    /**
     * Returns -1 for an empty mainType but white for unknown text, so callers can tell the two
     * apart.
     */
    val mainColor: Int get() {
        return if (TextUtils.isEmpty(mainType))
            -1
        else
            getColorIntByWuXing(mainType)
    }

    val guestColor: Int get() {
        return if (TextUtils.isEmpty(guestType))
            -1
        else
            getColorIntByWuXing(guestType)
    }
}
