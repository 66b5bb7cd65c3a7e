/*
 * Serializable holder of four analysis texts, each starting empty so none is ever null.
 */
package tai.mengzhu.circle.entity

import java.io.Serializable

class AnnualLuckAnalysisModel : Serializable{
    var luckTraits:String=""//总分析
    var luckAssessment:String=""//交运分析
    var climaticCharacteristics:String=""//司令分析
    var characteristicsSintering:String=""//格局分析
}
