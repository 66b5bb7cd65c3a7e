// Stand-in for the app's server (ApiConfig's addresses can't be had here): a small HTTP server on loopback that
// answers each endpoint the app calls, in the shape the app parses, computing every answer from the request.
package standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.velrivex.app.util.AesUtils
import tai.mengzhu.circle.entity.ApiConfig
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class StandInServer private constructor(private val server: HttpServer) {

    companion object {
        /** Endpoints under the base address (ApiConfig's relative paths), each from its request parameters. */
        private val api: Map<String, (Map<String, String>, String) -> Any> = mapOf(
            ApiConfig.getAuspiciousDay to { p, _ -> Almanac.auspiciousDay(p) },
            ApiConfig.getPerpetualCalendarByToday to { p, _ -> Almanac.auspiciousDay(p) },
            ApiConfig.getPerpetualCalendarHourList to { p, _ -> Almanac.hours(p) },
            ApiConfig.getAuspiciousDayList to { p, _ -> Almanac.luckyDays(p) },
            ApiConfig.getWuYunLiuQi to { p, _ -> WuYunLiuQi.year(p) },
            ApiConfig.getDictCode to { p, base -> Pages.dictCode(p, base) },
            ApiConfig.getLuoPanList to { _, base -> Compass.skins(base) },
        )

        /** Addresses outside the base path: the elevation address and the skin images. */
        private val others: Map<String, (Map<String, String>, String) -> Any> = mapOf(
            "/api/getElevationData" to { p, _ -> Compass.elevation(p) },
        )

        private val gson = Gson()

        /** Starts the server on loopback; port 0 takes a free one. */
        @JvmStatic
        fun start(port: Int = 0): StandInServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            server.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
            server.createContext("/") { exchange -> exchange.use { handle(it) } }
            server.start()
            return StandInServer(server)
        }

        private fun handle(exchange: HttpExchange) {
            val path = exchange.requestURI.path
            val params = params(exchange)
            if (path.startsWith("/compass/") && path.endsWith(".png")) {
                val image = Compass.image(path.removePrefix("/compass/").removeSuffix(".png"))
                if (image != null) return respond(exchange, 200, "image/png", image)
            }
            val html = if (path.startsWith("/pages/")) Pages.page(path) else if (path == "/m/article/jieqi") Pages.article() else null
            if (html != null) return respond(exchange, 200, "text/html; charset=utf-8", html.toByteArray())
            val base = "http://" + exchange.requestHeaders.getFirst("Host")
            val relative = path.removePrefix("/m/")
            val handler = (if (path.startsWith("/m/")) api[relative] else null) ?: others[path]
            if (handler == null) {
                respond(exchange, 404, "text/plain", "no such endpoint: $path".toByteArray())
                return
            }
            val body = try {
                val payload = handler(params, base)
                if (path.startsWith("/m/") && ApiConfig.isAESEncryptApi(ApiConfig.baseUrl + relative)) {
                    gson.toJson(mapOf("code" to 200, "msg" to "success", "data" to encrypt(gson.toJson(payload))))
                } else {
                    gson.toJson(payload)
                }
            } catch (e: IllegalArgumentException) {
                gson.toJson(mapOf("code" to 400, "msg" to (e.message ?: "bad request")))
            }
            respond(exchange, 200, "application/json; charset=utf-8", body.toByteArray())
        }

        private fun params(exchange: HttpExchange): Map<String, String> {
            val raw = listOfNotNull(
                exchange.requestURI.rawQuery,
                String(exchange.requestBody.readBytes(), Charsets.UTF_8).takeIf { it.isNotEmpty() },
            ).joinToString("&")
            return raw.split("&").filter { it.contains("=") }.associate {
                val (k, v) = it.split("=", limit = 2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
        }

        private fun respond(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
            exchange.responseHeaders.add("Content-Type", type)
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }

        /** The server side of the app's AesUtils. */
        fun encrypt(plain: String): String {
            val cipher = Cipher.getInstance(AesUtils.TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(AesUtils.KEY.toByteArray(), "AES"), IvParameterSpec(AesUtils.IV.toByteArray()))
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.toByteArray(Charsets.UTF_8)))
        }
    }
}
