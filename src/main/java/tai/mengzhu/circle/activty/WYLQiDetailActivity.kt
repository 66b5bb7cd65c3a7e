/*
 * Shows a detail screen with a title and a body text, both taken from intent extras. The companion
 * start method packs the extras that init later reads, so the key strings title and key_content
 * must match in both places.
 */
package tai.mengzhu.circle.activty

import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime
import android.content.Context
import android.widget.Checkable
import com.djipws.ldown.R
import kotlinx.android.synthetic.main.activity_wu_yun_liu_qi_detail.*
import tai.mengzhu.circle.ad.AdActivity

class WYLQiDetailActivity : AdActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_wu_yun_liu_qi_detail
    }

    override fun init() {
        // Falls back to a default title when the title extra is missing.
        topBarId.setTitle(intent.getStringExtra("title") ?: "解析")
        val backButton = topBarId.addLeftBackImageButton()
        // Clicks within 400 ms of the previous one are ignored
        backButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getLastClickTime(backButton) > 400L || backButton is Checkable) {
                setLastClickTime(backButton, currentTimeMillis)
                finish()
            }
        }
        // Shows a placeholder text instead of a blank view when the content is null or empty.
        contentTextId.text = intent.getStringExtra("key_content").run {
            if (isNullOrEmpty()) {
                "暂无解析"
            } else this
        }
    }

    companion object {
        fun start(context: Context?, title: String, desc: String) {
            // Nothing is launched when the context is null.
            context ?: return
            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(
                context, WYLQiDetailActivity::class.java,
                arrayOf<Pair<String, Any?>>(Pair("key_content", desc), Pair("title", title))
            )
        }
    }
}
