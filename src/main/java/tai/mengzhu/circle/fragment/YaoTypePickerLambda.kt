/*
 * Picker callback that maps a chosen title to the first matching LiuYaoYaoType and sets that
 * type's value on the line view.
 */
package tai.mengzhu.circle.fragment

import tai.mengzhu.circle.entity.LiuYaoYaoType
import tai.mengzhu.circle.view.LiuYaoLineSelectView

class YaoTypePickerLambda(private val view: LiuYaoLineSelectView) : Function1<String, Unit> {
    override fun invoke(s: String) {
        val type = LiuYaoYaoType.values().first { it.title == s }
        view.setValue(type.value)
    }
}
