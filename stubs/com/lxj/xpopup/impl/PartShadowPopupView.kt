// Replacement for XPopup (not served here); see com.lxj.xpopup.XPopup.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.Gravity
import com.lxj.xpopup.core.BasePopupView

/** A popup that opens right under its anchor view; without an anchor it sits in the middle. */
abstract class PartShadowPopupView(context: Context) : BasePopupView(context) {
    override fun placeContent(params: LayoutParams) {
        val anchor = popupInfo.anchorView ?: return centered(params)
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        params.gravity = Gravity.TOP or Gravity.START
        val width = if (params.width > 0) params.width else anchor.width
        params.leftMargin = location[0] + popupInfo.offsetX +
            if (popupInfo.centerHorizontal) (anchor.width - width) / 2 else 0
        params.topMargin = location[1] + anchor.height + popupInfo.offsetY
    }
}
