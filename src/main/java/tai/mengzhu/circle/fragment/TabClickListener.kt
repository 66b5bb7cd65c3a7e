/*
 * Click handler that switches the fragment's pai pan tab. Repeat clicks within intervalMillis of
 * the last accepted one on the same view are dropped, using the per-view timestamp helpers.
 */
package tai.mengzhu.circle.fragment

import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

import android.view.View
import android.widget.Checkable

import tai.mengzhu.circle.view.PaiPanTabView

class TabClickListener(private val targetView: View, private val intervalMillis: Long, private val fragment: ToolHomeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        val last = getLastClickTime(targetView)
        if (now - last > intervalMillis || targetView is Checkable) {
            setLastClickTime(targetView, now)
            val tab = targetView as PaiPanTabView
            // Every accepted click passes false to togglePaiPanTab.
            ToolHomeFragment.togglePaiPanTab(this.fragment, false)
        }
    }
}
