package app.net

import com.google.gson.Gson
import okhttp3.Response
import okhttp3.ResponseBody
import java.lang.reflect.Type

/** Turns a response body into an object of a given type. */
interface TypeConverter {
    fun <R> convert(body: ResponseBody, type: Type, streamed: Boolean): R
}

/** Parses JSON bodies with Gson; a streamed body is handed on as it is. */
object GsonConverter : TypeConverter {
    @Suppress("UNCHECKED_CAST")
    override fun <R> convert(body: ResponseBody, type: Type, streamed: Boolean): R =
        if (streamed || type == ResponseBody::class.java) body as R else Gson().fromJson(body.string(), type)
}

/** The converter a request asked for through its tag, else Gson. */
val Response.converter: TypeConverter?
    get() = request.tag(TypeConverter::class.java) ?: GsonConverter

/** Whether the body comes as a byte stream rather than text. */
fun isStreamed(response: Response): Boolean = response.body?.contentType()?.subtype == "octet-stream"
