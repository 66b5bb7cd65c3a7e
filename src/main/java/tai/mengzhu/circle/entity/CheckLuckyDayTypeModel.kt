package tai.mengzhu.circle.entity

import prisaVio.d4WMQu109d4WMQu4deu109.CeeiDCu100CeeiDCubb3u100.rpRTxIu104rpRTxIuebdu104.CeeiDCu100CeeiDCubb3u100.EgHqcRu107EgHqcRu1053u107.CeeiDCu100CeeiDCubb3u100.CeeiDCu100CeeiDCubb3u100
import prisaVio.d4WMQu109d4WMQu4deu109.CeeiDCu100CeeiDCubb3u100.rpRTxIu104rpRTxIuebdu104.CeeiDCu100CeeiDCubb3u100.EgHqcRu107EgHqcRu1053u107.CeeiDCu100CeeiDCubb3u100.LfI3nu103LfI3nu132u103

/**
 * Group node whose children are exactly the list given at construction, which may be null.
 */
class CheckLuckyDayTypeModel(
    private val childNode: MutableList<LfI3nu103LfI3nu132u103>?,
    var title:String,var imageRes:Int) : CeeiDCu100CeeiDCubb3u100() {
    /**
     * Hands back the same list reference, so later changes to it show here.
     */
    override fun getChildNode(): MutableList<LfI3nu103LfI3nu132u103>? {
        return childNode
    }
}
