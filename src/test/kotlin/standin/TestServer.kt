package standin

import java.net.URI

/** Starts the server stand-in once per test JVM, on the port the app's app.server setting names. */
object TestServer {
    @JvmStatic
    fun ensureStarted() {
        synchronized(System.getProperties()) {
            if (System.getProperty("standin.running") != null) return
            val port = URI(System.getProperty("app.server")).port
            StandInServer.start(port)
            System.setProperty("standin.running", "true")
        }
    }
}
