/*
 * Shows a web page chosen by an integer "type" extra. init sets up the top bar and WebView, then
 * loadDictCode asks the server for a URL for that type and loads it into the WebView. The loading
 * indicator stays up until a page finishes, or until the request fails or returns no URL. Back
 * presses walk the WebView history before leaving, and pause/resume are passed on to the WebView.
 */
package tai.mengzhu.circle.activty

import ResourceIds.compass.app.util.ext.lastClickTime
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Checkable
import android.widget.Toast
import com.djipws.ldown.R
import kotlinx.android.synthetic.main.activity_web.*
import com.rxjava.rxlife.RxLife
import rxhttp.wrapper.param.RxHttp
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.entity.ApiConfig
import tai.mengzhu.circle.entity.DictCodeBean

class WebActivity : AdActivity() {
    companion object {
        /**
         * Only the "type" extra is set here, so init's title falls back to an empty string for
         * callers using this method.
         */
        fun launch(context: Context, type: Int) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
    private var dictType = 0
    private var title = ""
    @SuppressLint("SetJavaScriptEnabled")
    override fun init() {
        dictType = intent.getIntExtra("type", 0);
        title = intent.getStringExtra("title") ?: ""
        val backButton = topBar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back)
        backButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated clicks within 400 ms
            if (currentTimeMillis - backButton.lastClickTime > 400L || backButton is Checkable) {
                backButton.lastClickTime = currentTimeMillis
                finish()
            }
        }
        web_view.settings.javaScriptEnabled = true
        web_view.settings.useWideViewPort = true
        web_view.settings.loadWithOverviewMode = true
        web_view.settings.loadsImagesAutomatically = true
        web_view.settings.defaultTextEncodingName = "utf-8"
        web_view.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Types 0 and 1 get fixed titles. Any other value uses the "title" extra, matching the
        // fallback request type in loadDictCode.
        when (dictType) {
            0 -> {
                topBar.setTitle("二十八星宿").setTextColor(Color.WHITE)
            }
            1 -> {
                topBar.setTitle("易经六十四卦").setTextColor(Color.WHITE)
            }
            else -> {
                topBar.setTitle(title)
            }
        }
        web_view.webViewClient = object : WebViewClient() {
            // Loading the URL here and returning true keeps every link inside this WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                dismissLoading()
            }
        }
        loadDictCode()
    }


    private fun loadDictCode(){
        showLoading("")
        RxHttp.postForm("api/sysDictionary/apiGetDictCode")
                .add("type", when (dictType) {
                    0 -> "constellation_28"
                    1 -> "yi_jing_64"
                    else -> "ba_zi_pai_pan_bao"
                }).asClass(DictCodeBean::class.java)
                .to(RxLife.toMain(this))
                .subscribe({
                    // The URL must be non-empty as well as successful. The loading indicator is
                    // then dismissed by onPageFinished, not here.
                    if (it.code == ApiConfig.SUCCESSCODE && it.`object`.dictCode.isNotEmpty()){
                        web_view.loadUrl(it.`object`.dictCode)
                    }else{
                        dismissLoading()
                        Toast.makeText(this, "未获取到数据，" + it.msg, Toast.LENGTH_SHORT).show()
                    }
                }, {
                    dismissLoading()
                    Toast.makeText(this, "未获取到数据，请退出重试", Toast.LENGTH_SHORT).show()
                })
    }




    override fun handleBackPressed() {
        // Leaves the activity only when the WebView has no history left.
        if (web_view.canGoBack()) {
            web_view.goBack()
        } else {
            super.handleBackPressed()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun onPause() {
        super.onPause()
        web_view.onPause()
    }

    override fun onResume() {
        super.onResume()
        web_view.onResume()
    }
}
