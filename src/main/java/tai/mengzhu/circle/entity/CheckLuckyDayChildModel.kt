package tai.mengzhu.circle.entity

import prisaVio.d4WMQu109d4WMQu4deu109.CeeiDCu100CeeiDCubb3u100.rpRTxIu104rpRTxIuebdu104.CeeiDCu100CeeiDCubb3u100.EgHqcRu107EgHqcRu1053u107.CeeiDCu100CeeiDCubb3u100.LfI3nu103LfI3nu132u103
import java.io.Serializable

class CheckLuckyDayChildModel(var title:String,var childType:String) : LfI3nu103LfI3nu132u103(),
    Serializable {
    /**
     * Returns null, so this entry never has children of its own.
     */
    override fun getChildNode(): MutableList<LfI3nu103LfI3nu132u103>? {
        return null
    }
}
