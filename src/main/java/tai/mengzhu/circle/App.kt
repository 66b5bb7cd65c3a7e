package tai.mengzhu.circle

import android.app.Application
import android.content.Context
import ResourceIds.app.core.ad.AdSdkHelper

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        AdSdkHelper.init(null)
    }

    /** Folder of the app's own files (the compass skin cache lives here). */
    fun getDataDirPath(): String = filesDir.absolutePath

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance

        @JvmStatic
        fun appContext(): Context = instance.applicationContext

        @JvmStatic
        fun getContext(): Context = instance.applicationContext
    }
}
