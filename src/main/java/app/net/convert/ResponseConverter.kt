package app.net.convert

import app.net.body.Network
import app.net.converter
import app.net.isStreamed
import java.lang.reflect.Type
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Throws NullPointerException when converter is null, which happens only after the body was read
 * and the response closed.
 */
fun <R> Response.convert(type: Type): R {
    val body: ResponseBody
    val streamed: Boolean
    // the response is closed before its body is handed to the converter
    use {
        body = Network.readBody(it)
        streamed = isStreamed(it)
    }
    return converter!!.convert(body, type, streamed)
}
