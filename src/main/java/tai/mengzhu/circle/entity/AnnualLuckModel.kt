/*
 * Serializable holder of five text fields, all starting as empty non-null strings.
 */
package tai.mengzhu.circle.entity

import java.io.Serializable

class AnnualLuckModel : Serializable{
    var threeOutrages:String=""
    var competitiveSpirit:String=""
    var restoreVitality:String=""
    var frustrated:String=""
    var ofAnnualLuck:String=""
}
