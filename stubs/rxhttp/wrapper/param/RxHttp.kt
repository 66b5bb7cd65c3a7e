// Replacement for RxHttp (not served here): the calls the app makes, over OkHttp and RxJava 3.
package rxhttp.wrapper.param

import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import rxhttp.RxHttpPlugins
import java.io.IOException

/** One request: a path relative to the base address (or a full URL) and its parameters. */
class RxHttp private constructor(private val method: String, private val url: String) {

    private val params = ArrayList<Pair<String, String>>()

    fun add(key: String, value: Any?): RxHttp {
        params.add(key to (value?.toString() ?: ""))
        return this
    }

    /** Runs the request on the IO scheduler and parses the body as [type]. */
    fun <T : Any> asClass(type: Class<T>): Observable<T> =
        Observable.fromCallable { execute(type) }.subscribeOn(Schedulers.io())

    private fun <T> execute(type: Class<T>): T {
        val address = if (url.startsWith("http://") || url.startsWith("https://")) url else RxHttpPlugins.baseUrl + url
        val request = if (method == "GET") {
            val builder = address.toHttpUrl().newBuilder()
            params.forEach { (k, v) -> builder.addQueryParameter(k, v) }
            Request.Builder().url(builder.build()).get().build()
        } else {
            val form = FormBody.Builder()
            params.forEach { (k, v) -> form.add(k, v) }
            Request.Builder().url(address).post(form.build()).build()
        }
        RxHttpPlugins.client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $address")
            return Gson().fromJson(response.body!!.string(), type)
        }
    }

    companion object {
        @JvmStatic
        fun get(url: String) = RxHttp("GET", url)

        @JvmStatic
        fun postForm(url: String) = RxHttp("POST", url)
    }
}
