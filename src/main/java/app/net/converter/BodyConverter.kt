/*
 * Defines how an OkHttp response is turned into a ResultHolder.
 */
package app.net.converter

import app.net.model.ResultHolder
import okhttp3.Response

abstract class BodyConverter<T> {
    abstract fun convert(rsp: Response): ResultHolder<T>
}
