/*
 * Sets up process-wide services once, before any activity runs: the LitePal database, swipe-back
 * tracking, the ad SDK, and the RxHttp client with its timeouts and its header and decrypt
 * interceptors. The application object also keeps itself in a static field for code that needs a
 * context.
 */
package tai.mengzhu.circle

import android.app.Application
import android.content.Context
import ResourceIds.app.core.ad.AdSdkHelper
import core.base.common.net.DecryptInterceptor
import lib.ui.arch.ui.SwipeBackActivityManager
import core.base.common.net.HeaderInterceptor
import okhttp3.OkHttpClient
import org.litepal.LitePal
import rxhttp.RxHttpPlugins
import tai.mengzhu.circle.entity.ApiConfig
import java.util.concurrent.TimeUnit

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, so getInstance and appContext work for the init calls that follow; reading it
        // before onCreate throws UninitializedPropertyAccessException.
        instance = this
        LitePal.initialize(this)
        SwipeBackActivityManager.init(this)
        AdSdkHelper.init(null)
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(DecryptInterceptor())
            .build()
        RxHttpPlugins.init(client, ApiConfig.baseUrl)
    }

    /** Folder of the app's own files (the compass skin cache lives here). */
    fun getDataDirPath(): String = filesDir.absolutePath

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance

        @JvmStatic
        fun appContext(): Context = instance.applicationContext
    }
}
