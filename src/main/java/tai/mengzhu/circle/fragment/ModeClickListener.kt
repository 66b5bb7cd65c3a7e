/*
 * Click handler that shows a picker of all LiuYaoPaiPanMethod titles, anchored to the cached
 * tvHomeMode view. The fragment's current method is preselected, and the picked title is stored
 * back as the fragment's method. Clicks that come within intervalMillis are ignored.
 */
package tai.mengzhu.circle.fragment

import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime
import com.djipws.ldown.R

import android.view.View
import android.widget.Checkable
import android.widget.TextView

import tai.mengzhu.circle.entity.LiuYaoPaiPanMethod

class ModeClickListener(private val targetView: View, private val intervalMillis: Long, private val fragment: ToolHomeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        val last = getLastClickTime(targetView)
        if (now - last > intervalMillis || targetView is Checkable) {
            setLastClickTime(targetView, now)
            val mv = targetView as TextView
            // The picker uses this cached view, not the clicked targetView, so both can differ.
            val modeView = this.fragment.findCachedViewById(R.id.tvHomeMode) as TextView
            val items = LiuYaoPaiPanMethod.values().map { it.title }
            ToolHomeFragment.showOptionPicker(this.fragment, modeView, items,
                    ToolHomeFragment.getPaiPanMethod(this.fragment).title, false) {
                // Picked titles come from values(), so first finds a match, and the earliest
                // method wins on a duplicate title.
                val method = LiuYaoPaiPanMethod.values().first { m -> m.title == it }
                ToolHomeFragment.setPaiPanMethod(fragment, method)
            }
        }
    }
}
