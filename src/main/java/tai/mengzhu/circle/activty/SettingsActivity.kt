/*
 * Binds one switch to the personalised-ads setting kept by AdSdkHelper: init shows the stored
 * value, and each toggle then writes the new state straight back.
 */
package tai.mengzhu.circle.activty

import ResourceIds.app.core.ad.AdSdkHelper
import androidx.appcompat.widget.SwitchCompat
import com.djipws.ldown.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import tai.mengzhu.circle.ad.AdActivity

/** The app's settings: the personalised-ads switch. */
class SettingsActivity : AdActivity() {

    override fun getLayoutId(): Int = R.layout.activity_settings

    override fun init() {
        val topBar = findViewById<QMUITopBarLayout>(R.id.topBar)
        topBar.setTitle("设置")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        val personalAds = findViewById<SwitchCompat>(R.id.personalAdsSwitch)
        // The state is set before the listener is attached, so filling it in does not write the
        // same value back.
        personalAds.isChecked = AdSdkHelper.isPersonalAdsEnabled()
        personalAds.setOnCheckedChangeListener { _, checked -> AdSdkHelper.setPersonalAdsEnabled(checked) }
    }
}
