/*
 * Holds a code, a message and a nested object carrying one dictCode string.
 */
package tai.mengzhu.circle.entity

class DictCodeBean {
    var code:Int = 0
    var msg:String = ""
    var `object`: DictCode = DictCode()

    class DictCode {
        var dictCode:String = ""
    }
}
