/*
 * Base for the app's fragments. onAttach stores the context and host activity, and onCreateView
 * inflates getLayoutId. onViewCreated registers with EventBus and then runs five empty hooks in a
 * fixed order for subclasses to fill. The registration ends in onDestroyView, so it lasts only as
 * long as the view, and the tip and loading helpers all use the stored context.
 */
package tai.mengzhu.circle.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import org.greenrobot.eventbus.EventBus
import tai.mengzhu.circle.util.ThisUtils

/**
 * Base of the app's fragments: inflates [getLayoutId], runs the set-up hooks in the order
 * init, initView, initViews, initData, onViewReady once the view exists, and registers with EventBus while the view
 * lives.
 */
abstract class BaseFragment : Fragment() {

    lateinit var mContext: Context
    lateinit var mActivity: Activity

    open fun getLayoutId(): Int = 0

    open fun init() {}

    open fun initView() {}

    open fun initViews() {}

    open fun initData() {}

    open fun onViewReady() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // requireActivity throws if there is no host activity; setting mActivity here lets
        // subclasses and the helpers use it from attachment on.
        mActivity = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws when an already registered subscriber registers again; the check avoids
        // that.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        init()
        initView()
        initViews()
        initData()
        onViewReady()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Returns null before the view is created and after it is destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun openActivity(cls: Class<*>) {
        startActivity(Intent(mContext, cls))
    }

    fun showLoading(msg: String) = ThisUtils.showLoading(mContext, msg, true)

    fun dismissLoading() = ThisUtils.dismissLoading()

    fun showNormalTip(view: View, msg: String) = showTip(view, msg, QMUITipDialog.Builder.ICON_TYPE_INFO)

    fun showErrorTip(view: View, msg: String) = showTip(view, msg, QMUITipDialog.Builder.ICON_TYPE_FAIL)

    fun showSuccessTip(view: View, msg: String) = showTip(view, msg, QMUITipDialog.Builder.ICON_TYPE_SUCCESS)

    private fun showTip(view: View, msg: String, iconType: Int) {
        val tip = QMUITipDialog.Builder(mContext).setIconType(iconType).setTipWord(msg).create()
        tip.show()
        // The tip closes itself after TIP_DURATION, 1500 ms; the isShowing check skips a tip that
        // was already closed.
        view.postDelayed({ if (tip.isShowing) tip.dismiss() }, TIP_DURATION)
    }

    companion object {
        const val TIP_DURATION = 1500L
    }
}
