// Replacement for XPopup (not served here); see com.lxj.xpopup.XPopup.
package com.lxj.xpopup.core

import android.view.View

/** Options a builder hands to its popup. */
open class PopupInfo {
    @JvmField
    var width = 0
    @JvmField
    var offsetX = 0
    @JvmField
    var offsetY = 0
    @JvmField
    var anchorView: View? = null
    @JvmField
    var shadowBg = true
    @JvmField
    var radius = 0
    @JvmField
    var centerHorizontal = false
    @JvmField
    var dismissOnTouchOutside = true
}
