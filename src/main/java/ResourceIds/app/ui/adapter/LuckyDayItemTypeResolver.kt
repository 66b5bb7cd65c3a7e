package ResourceIds.app.ui.adapter

import ResourceIds.app.core.adapter.provider.LuckyDayChildProvider
import com.velrivex.app.adapter.provider.LuckyDayTypeProvider
import tai.mengzhu.circle.entity.CheckLuckyDayChildModel
import tai.mengzhu.circle.entity.CheckLuckyDayTypeModel
import prisaVio.d4WMQu109d4WMQu4deu109.CeeiDCu100CeeiDCubb3u100.rpRTxIu104rpRTxIuebdu104.CeeiDCu100CeeiDCubb3u100.CeeiDCu100CeeiDCubb3u100
import prisaVio.d4WMQu109d4WMQu4deu109.CeeiDCu100CeeiDCubb3u100.rpRTxIu104rpRTxIuebdu104.CeeiDCu100CeeiDCubb3u100.EgHqcRu107EgHqcRu1053u107.CeeiDCu100CeeiDCubb3u100.LfI3nu103LfI3nu132u103

/**
 * The two providers are registered with this resolver when it is constructed.
 */
class LuckyDayItemTypeResolver : CeeiDCu100CeeiDCubb3u100() {
    init {
        E6TJQŖE6TJQ૯Ŗ(LuckyDayTypeProvider())
        fwAgNśfwAgNଈś(LuckyDayChildProvider())
    }

    override fun hA9h7BŐhA9h7BຫŐ(data: List<LfI3nu103LfI3nu132u103>, position: Int): Int {
        // Type models map to 0 and child models to 1; any other item yields -1. A position outside
        // data throws.
        return when (data[position]) {
            is CheckLuckyDayTypeModel -> 0
            is CheckLuckyDayChildModel -> 1
            else -> -1
        }
    }
}
