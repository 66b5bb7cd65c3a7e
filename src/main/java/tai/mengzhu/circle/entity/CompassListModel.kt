/*
 * Holds a code (default -1), a message and a list of CompassModel items.
 */
package tai.mengzhu.circle.entity

class CompassListModel {
    var  msg:String=""
    var  code:Int=-1
    var data : MutableList<CompassModel> = mutableListOf()
}
