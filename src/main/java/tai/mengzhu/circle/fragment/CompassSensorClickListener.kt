/*
 * Debounced click handler that checks whether the fragment reports the sensor as available. If it
 * does, the handler loads the compass list. Otherwise it shows a tip anchored to the supplied
 * alpha image button saying the device lacks compass support.
 */
package tai.mengzhu.circle.fragment

import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

import android.view.View
import android.widget.Checkable

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton

internal class CompassSensorClickListener(
    private val target: View,
    private val intervalMillis: Long,
    private val fragment: CompassNFragment,
    private val alphaButton: QMUIAlphaImageButton,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        // Skip repeated clicks within intervalMillis; Checkable views always pass
        if (currentClickTime - getLastClickTime(target) > intervalMillis || target is Checkable) {
            setLastClickTime(target, currentClickTime)
            // The availability check is repeated on every accepted click rather than done once
            // when the listener is built.
            if (fragment.isSensorAvailableOf()) {
                fragment.loadCompassList()
            } else {
                fragment.showNormalTip(alphaButton, "您的设备暂不支持罗盘功能")
            }
        }
    }
}
