// Replacement for XPopup (not served here): popups that really show their layout over the activity and dismiss,
// with the builder options the app sets. Written from the app's calls.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo

object XPopup {
    class Builder(private val context: Context) {
        private val info = PopupInfo()

        /** Width of the popup's content in px; 0 keeps the layout's own width. */
        fun popupWidth(width: Int) = apply { info.width = width }

        fun offsetX(offset: Int) = apply { info.offsetX = offset }

        fun offsetY(offset: Int) = apply { info.offsetY = offset }

        /** The view an attached popup opens under. */
        fun atView(view: View) = apply { info.anchorView = view }

        /** Whether the area around the content is dimmed. */
        fun hasShadowBg(shadow: Boolean) = apply { info.shadowBg = shadow }

        /** Corner radius of the content in px. */
        fun borderRadius(radius: Int) = apply { info.radius = radius }

        /** Whether an attached popup is centred on its anchor instead of aligned with its left edge. */
        fun isCenterHorizontal(center: Boolean) = apply { info.centerHorizontal = center }

        /** Whether a tap outside the content closes the popup. */
        fun dismissOnTouchOutside(dismiss: Boolean) = apply { info.dismissOnTouchOutside = dismiss }

        fun asCustom(popup: BasePopupView): BasePopupView {
            popup.popupInfo = info
            return popup
        }
    }
}
