/*
 * Holds a code, defaulting to -1, plus message and data strings.
 */
package tai.mengzhu.circle.entity

class AltitudeModel {
    var code:Int = -1
    var msg:String=""
    var data:String=""
}
