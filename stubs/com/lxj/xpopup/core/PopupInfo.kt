// Replacement for XPopup (not served here); see com.lxj.xpopup.XPopup.
package com.lxj.xpopup.core

import android.view.View

/** Options a builder hands to its popup. */
class PopupInfo {
    var width = 0
    var offsetX = 0
    var offsetY = 0
    var anchor: View? = null
    var shadowBg = true
    var radius = 0
    var centerHorizontal = false
    var dismissOnTouchOutside = true
}
