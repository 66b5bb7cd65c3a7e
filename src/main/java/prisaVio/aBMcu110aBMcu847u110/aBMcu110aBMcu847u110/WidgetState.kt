/*
 * Keeps one shared store of widget-related values (drawables, sizes, offsets, flags and text) with
 * no methods or logic of its own. Any code may read or assign the fields in any order, and each
 * change is seen by every other reader in the process. Values stay until overwritten, since
 * nothing here resets them.
 */
package prisaVio.aBMcu110aBMcu847u110.aBMcu110aBMcu847u110

import android.graphics.drawable.Drawable

/**
 * Declared as a Kotlin object, so one instance is created on first access and all callers share
 * it.
 */
object WidgetState {
    /**
     * Drawable fields start null and stay null until assigned, so readers must check them.
     */
    var thumbDrawable: Drawable? = null
    var strokeWidth: Int = 0
    /**
     * The only field that starts true; every other Boolean starts false.
     */
    var enabled: Boolean = true
    var lineSpacing: Int = 0
    var lineCount: Int = 0
    var focusable: Boolean = false
    var indentLevel: Int = 0
    /**
     * Float fields start at 0f, so an unset opacity, scale or density reads as zero.
     */
    var opacity: Float = 0f
    var pivotX: Float = 0f
    var title: String? = null
    var bufferSize: Int = 0
    var startDrawable: Drawable? = null
    var visible: Boolean = false
    var dividerHeight: Int = 0
    var paddingTop: Int = 0
    var priority: Int = 0
    var textColor: Int = 0
    var shadowSize: Int = 0
    var zOrder: Int = 0
    var selected: Boolean = false
    var elevation: Int = 0
    var flags: Int = 0
    var hovered: Boolean = false
    var iconSize: Int = 0
    var scaleMode: Int = 0
    var label: String? = null
    var sizeLimit: Int = 0
    var scrollX: Float = 0f
    var gravity: Int = 0
    var minWidth: Int = 0
    var maxCount: Int = 0
    var backgroundDrawable: Drawable? = null
    var borderDrawable: Drawable? = null
    var columnCount: Int = 0
    var locked: Boolean = false
    var stateDrawable: Drawable? = null
    var leftMargin: Int = 0
    var paddingLeft: Int = 0
    var minHeight: Int = 0
    var checked: Boolean = false
    var clickable: Boolean = false
    var scrollY: Float = 0f
    var dismissible: Boolean = false
    var density: Float = 0f
    var radius: Int = 0
    var cornerScale: Float = 0f
    var fillAlpha: Float = 0f
    var alphaLevel: Int = 0
    var pressed: Boolean = false
    var offsetX: Float = 0f
    var scaleX: Float = 0f
    var scrollOffset: Int = 0
    var cornerRadius: Int = 0
    var expanded: Boolean = false
    var fadeDuration: Int = 0
    var maxLines: Int = 0
    var topMargin: Int = 0
    var tabIndex: Int = 0
    var badgeCount: Int = 0
    var title_size: Int = 0
    var bottomMargin: Int = 0
    var subtitle: String? = null
    var animated: Boolean = false
    var iconDrawable: Drawable? = null
    var foregroundDrawable: Drawable? = null
    var overlayDrawable: Drawable? = null
    var endDrawable: Drawable? = null
    var rotation: Float = 0f
    var sampleRate: Int = 0
    var sortOrder: Int = 0
    var rowCount: Int = 0
}
