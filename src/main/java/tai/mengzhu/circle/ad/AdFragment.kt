package tai.mengzhu.circle.ad

import android.view.ViewGroup
import ResourceIds.app.core.ad.AdFinishEvent
import misadex.core.base.manager.AdManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tai.mengzhu.circle.base.BaseFragment

/**
 * Fragment base with the ad hooks: [refreshFragment] and [showAd] show a full-screen ad and go on with [initTopBar]
 * or [onAdClosed] once it closes or fails to load.
 */
abstract class AdFragment : BaseFragment() {

    private var pendingAdAction: (() -> Unit)? = null

    /** Runs after the full-screen ad that [refreshFragment] asked for. */
    open fun initTopBar() {}

    /** Runs after the full-screen ad that [showAd] asked for. */
    open fun onAdClosed() {}

    fun refreshFragment() = showFullScreenAd { initTopBar() }

    fun showAd() = showFullScreenAd { onAdClosed() }

    fun showBannerAd(container: ViewGroup) {
        AdManager.getInstance().setActivity(mActivity).showBannerAd(container)
    }

    fun showInterstitialAd() {
        AdManager.getInstance().setActivity(mActivity).loadInterstitialAd()
    }

    private fun showFullScreenAd(then: () -> Unit) {
        pendingAdAction = then
        AdManager.getInstance().setActivity(mActivity).showFullScreenAd()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdFinish(event: AdFinishEvent) {
        val action = pendingAdAction ?: return
        pendingAdAction = null
        if (view != null) action()
    }
}
