/*
 * Click handler that tosses the fragment's coins. It throttles repeat clicks using the per-view
 * timestamp from getLastClickTime, and setLastClickTime records each accepted click.
 */
package tai.mengzhu.circle.fragment

import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

import android.view.View
import android.widget.Checkable
import android.widget.ImageView

class CoinTossClickListener(private val targetView: View, private val intervalMillis: Long, private val fragment: ToolHomeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        val last = getLastClickTime(targetView)
        // The check is strict: with intervalMillis 500, a click exactly 500 ms later is still
        // ignored. Checkable views always pass.
        if (now - last > intervalMillis || targetView is Checkable) {
            setLastClickTime(targetView, now)
            val coin = targetView as ImageView
            ToolHomeFragment.tossCoins(this.fragment)
        }
    }
}
