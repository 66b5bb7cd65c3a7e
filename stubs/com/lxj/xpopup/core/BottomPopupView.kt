// Replacement for XPopup (not served here); see com.lxj.xpopup.XPopup.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

/** A popup whose content sits at the bottom of the window, full width. */
abstract class BottomPopupView(context: Context) : BasePopupView(context) {
    override fun placeContent(params: LayoutParams) {
        params.width = LayoutParams.MATCH_PARENT
        params.gravity = Gravity.BOTTOM
    }
}
