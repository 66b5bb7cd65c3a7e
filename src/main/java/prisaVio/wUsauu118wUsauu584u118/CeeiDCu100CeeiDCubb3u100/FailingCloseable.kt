/*
 * A Closeable whose every close call throws NullPointerException instead of releasing anything.
 */
package prisaVio.wUsauu118wUsauu584u118.CeeiDCu100CeeiDCubb3u100

import java.io.Closeable

class FailingCloseable() : Closeable {

  override fun close() {
    throw NullPointerException()
  }
}
