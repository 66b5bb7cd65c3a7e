package tai.mengzhu.circle

import android.app.Application
import android.content.Context

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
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
