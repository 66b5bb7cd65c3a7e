/*
 * Shows a fixed legal text on an AdActivity screen: start puts an int type extra on the Intent,
 * and init reads it back to pick both the title and the string resource.
 */
package tai.mengzhu.circle.activty

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.djipws.ldown.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import tai.mengzhu.circle.ad.AdActivity

/** The user agreement (type 1) or the privacy policy (type 0). */
class PrivacyActivity : AdActivity() {

    override fun getLayoutId(): Int = R.layout.activity_privacy

    override fun init() {
        // Only type 1 selects the agreement; a missing extra defaults to 0, so it and any other
        // value show the privacy policy.
        val agreement = intent.getIntExtra(EXTRA_TYPE, 0) == 1
        val topBar = findViewById<QMUITopBarLayout>(R.id.topBar)
        topBar.setTitle(if (agreement) "用户协议" else "隐私政策")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvContent).setText(if (agreement) R.string.user_agreement else R.string.privacy_policy)
    }

    companion object {
        private const val EXTRA_TYPE = "type"

        @JvmStatic
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, PrivacyActivity::class.java).putExtra(EXTRA_TYPE, type))
        }
    }
}
