// Replacement for RxHttp (not served here): the calls the app makes, over OkHttp and RxJava 3.
package rxhttp

import okhttp3.OkHttpClient

/** The client and base address every [rxhttp.wrapper.param.RxHttp] request uses. */
object RxHttpPlugins {
    lateinit var client: OkHttpClient
        private set
    lateinit var baseUrl: String
        private set

    @JvmStatic
    fun init(client: OkHttpClient, baseUrl: String) {
        this.client = client
        this.baseUrl = baseUrl
    }
}
