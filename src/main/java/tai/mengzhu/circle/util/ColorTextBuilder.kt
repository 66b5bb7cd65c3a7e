/*
 * Chains pieces into one styled text. A colour set with setColor applies to the next append only,
 * and build returns the builder's own buffer rather than a copy.
 */
package tai.mengzhu.circle.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Builds text piece by piece; [setColor] colours the next appended piece. */
class ColorTextBuilder {
    private val text = SpannableStringBuilder()
    private var nextColor: Int? = null

    fun append(piece: String): ColorTextBuilder {
        val start = text.length
        text.append(piece)
        // For example, setColor(red).append("吉").append("日") colours only "吉"; newLine also uses
        // up a pending colour.
        nextColor?.let { text.setSpan(ForegroundColorSpan(it), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        nextColor = null
        return this
    }

    fun setColor(color: Int): ColorTextBuilder {
        nextColor = color
        return this
    }

    fun newLine(): ColorTextBuilder = append("\n")

    fun build(): CharSequence = text
}
