package app.net.body

import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

object Network {
    /** The response's body read whole, so that it outlives the response. */
    @JvmStatic
    fun readBody(response: Response): ResponseBody {
        val body = response.body ?: return "".toResponseBody(null)
        return body.bytes().toResponseBody(body.contentType())
    }
}
