/*
 * Generic holder for a result of type T, as returned by BodyConverter.convert.
 */
package app.net.model

class ResultHolder<T> {
    fun getResult(): T {
        throw  NullPointerException()
    }
}
