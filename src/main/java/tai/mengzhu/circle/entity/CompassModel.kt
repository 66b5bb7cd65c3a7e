/*
 * Holds a name, two width ints, isFree and two image URL strings.
 */
package tai.mengzhu.circle.entity

class CompassModel {
    var bigWidth:Int = 0
    var isFree:Int = 0
    var middleWidth:Int=0
    var name:String = ""
    var imgSmallUrl:String = ""
    var imgUrl:String = ""
}
