/*
 * Picker callback that writes the chosen string directly into the given TextView.
 */
package tai.mengzhu.circle.fragment

import android.widget.TextView

class TitleTextLambda(private val view: TextView) : Function1<String, Unit> {
    override fun invoke(s: String) {
        view.text = s
    }
}
