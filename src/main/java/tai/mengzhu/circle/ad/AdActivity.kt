package tai.mengzhu.circle.ad

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import ResourceIds.app.core.ad.AdFinishEvent
import misadex.core.base.manager.AdManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tai.mengzhu.circle.util.ThisUtils

/**
 * Base of the app's screens: sets [getLayoutId] as content, binds ButterKnife views, registers
 * with EventBus and runs [init]. [refresh] shows a full-screen ad and goes on with [initTopBar] once the ad closes or
 * fails to load.
 */
abstract class AdActivity : AppCompatActivity() {

    lateinit var mContext: Context

    private var waitingForAd = false

    open fun getLayoutId(): Int = 0

    abstract fun init()

    /** Runs after the full-screen ad that [refresh] asked for. */
    open fun initTopBar() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        setContentView(getLayoutId())
        ButterKnife.bind(this)
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        ThisUtils.dismissLoading()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = handleBackPressed()

    open fun handleBackPressed() {
        finish()
    }

    fun refresh() {
        waitingForAd = true
        AdManager.getInstance().setActivity(this).showFullScreenAd()
    }

    fun showBannerAd(container: ViewGroup) {
        AdManager.getInstance().setActivity(this).showBannerAd(container)
    }

    fun showInterstitialAd() {
        AdManager.getInstance().setActivity(this).loadInterstitialAd()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdFinish(event: AdFinishEvent) {
        if (!waitingForAd) return
        waitingForAd = false
        if (!isFinishing) initTopBar()
    }

    fun openActivity(cls: Class<*>) {
        startActivity(Intent(mContext, cls))
    }

    fun showLoading(msg: String) = ThisUtils.showLoading(mContext, msg, true)

    fun dismissLoading() = ThisUtils.dismissLoading()

    fun showMessage(view: View, msg: String) {
        val tip = QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO).setTipWord(msg).create()
        tip.show()
        view.postDelayed({ if (tip.isShowing) tip.dismiss() }, 1500L)
    }

    companion object {
        /** One-shot switch read by AdManager: the next full-screen request plays a video only while it is true. */
        @JvmField
        var adEnabled = true
    }
}
