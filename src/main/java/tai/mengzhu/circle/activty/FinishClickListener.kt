package tai.mengzhu.circle.activty

import android.view.View
import android.widget.Checkable
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import ResourceIds.compass.app.util.ext.lastClickTime

/**
 * Closes the result activity on click. Clicks that come within interval milliseconds of the last
 * accepted click are ignored.
 */
class FinishClickListener(
    val target: View,
    val interval: Long,
    val activity: BaZiResultActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // Checkable views skip the time check. The stored time is updated first, so the next click
        // is measured from this one.
        if (now - target.lastClickTime > interval || target is Checkable) {
            target.lastClickTime = now
            // fails fast if the listener is set on another view type
            target as QMUIAlphaImageButton
            activity.finish()
        }
    }
}
