/*
 * Picker callback that maps the chosen title back to the first LiuYaoPaiPanMethod with that title
 * and stores it on the fragment.
 */
package tai.mengzhu.circle.fragment

import tai.mengzhu.circle.entity.LiuYaoPaiPanMethod

class MethodPickerLambda(private val fragment: ToolHomeFragment) : Function1<String, Unit> {
    override fun invoke(s: String) {
        val method = LiuYaoPaiPanMethod.values().first { it.title == s }
        ToolHomeFragment.setPaiPanMethod(this.fragment, method)
    }
}
