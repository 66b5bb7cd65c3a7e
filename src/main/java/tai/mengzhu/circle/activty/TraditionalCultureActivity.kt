/*
 * Shows a screen of traditional culture entries, each of which opens another activity when tapped.
 * init sets the top bar title, then wires up a back button and three entries. The back button and
 * two of the entries share a debounce that stores a timestamp per view through getLastClickTime
 * and setLastClickTime.
 */
package tai.mengzhu.circle.activty

import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime
import android.content.Intent
import android.view.View
import android.widget.Checkable
import com.djipws.ldown.R
import kotlinx.android.synthetic.main.activity_traditional_culture.*
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.entity.ApiConfig
import tai.mengzhu.circle.entity.ArticleModel

class TraditionalCultureActivity : AdActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_traditional_culture
    }

    override fun init() {
        topBarId.setTitle("传统文化资料")
        val backButton = topBarId.addLeftBackImageButton()
        // Clicks within 400 ms of the previous one are ignored
        backButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A click passes when more than 400 ms have gone by since the last accepted click on
            // this view, or always when the view is Checkable. For example, a tap at 1000 after
            // one accepted at 700 is dropped.
            if (currentTimeMillis - getLastClickTime(backButton) > 400L || backButton is Checkable) {
                setLastClickTime(backButton, currentTimeMillis)
                finish()
            }
        }
        val ballgownView = fsBallgown
        ballgownView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getLastClickTime(ballgownView) > 400L || ballgownView is Checkable) {
                setLastClickTime(ballgownView, currentTimeMillis)
                // Opens WebActivity with argument 1, while the fsZgs entry passes 0.
                WebActivity.launch(this@TraditionalCultureActivity, 1)
            }
        }
        val zgsView = fsZgs
        zgsView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getLastClickTime(zgsView) > 400L || zgsView is Checkable) {
                setLastClickTime(zgsView, currentTimeMillis)
                WebActivity.launch(this@TraditionalCultureActivity, 0)
            }
        }
        // Unlike the other entries, this one has no debounce. It gives DetailActivity, under the
        // extra key model, an ArticleModel built from ApiConfig.baseUrl plus the article/jieqi
        // path.
        findViewById<View>(R.id.fsArticle).setOnClickListener {
            startActivity(Intent(this, DetailActivity::class.java).putExtra("model", ArticleModel(ApiConfig.baseUrl + "article/jieqi")))
        }
    }
}
