// Replacement for XPopup (not served here); see com.lxj.xpopup.XPopup.
package com.lxj.xpopup.util

import android.content.Context

object XPopupUtils {
    /** [dp] in pixels of [context]'s display, rounded. */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
