// Part of the server stand-in (see StandInServer): the compass skins and their images, and the elevation address.
package standin

import app.core.core.liuyao.LiuYaoEngine
import java.io.ByteArrayOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object Compass {
    private const val BIG = 480
    private const val SMALL = 120

    /** One skin per trigram of the app's own table; every other one is free. */
    fun skins(base: String): Any = mapOf(
        "code" to 200, "msg" to "success",
        "data" to LiuYaoEngine.trigramNames.mapIndexed { index, name ->
            mapOf(
                "name" to "${name}卦盘", "isFree" to if (index % 2 == 0) 1 else 0,
                "bigWidth" to BIG, "middleWidth" to BIG / 4,
                "imgUrl" to "$base/compass/$index.png", "imgSmallUrl" to "$base/compass/${index}_s.png"
            )
        }
    )

    /** The image of skin [name] ("3" or "3_s" for the small one): a ring in the skin's own colour. */
    fun image(name: String): ByteArray? {
        val index = name.substringBefore("_").toIntOrNull() ?: return null
        if (index !in LiuYaoEngine.trigramNames.indices) return null
        val size = if (name.endsWith("_s")) SMALL else BIG
        val hue = index * 45f
        return ring(size, hsv(hue))
    }

    /**
     * Elevation can't be computed here (no package serves terrain data): this plain stand-in answers 0 m for any
     * coordinates it is given, and refuses a request without them.
     */
    fun elevation(params: Map<String, String>): Any {
        require(params["latitude"]?.toDoubleOrNull() != null && params["longitude"]?.toDoubleOrNull() != null) {
            "latitude and longitude are required"
        }
        return mapOf("code" to 200, "msg" to "success", "data" to "0")
    }

    private fun hsv(hue: Float): Int {
        val c = 0.6f
        val x = c * (1 - Math.abs((hue / 60f) % 2 - 1))
        val (r, g, b) = when ((hue / 60f).toInt()) {
            0 -> Triple(c, x, 0f); 1 -> Triple(x, c, 0f); 2 -> Triple(0f, c, x)
            3 -> Triple(0f, x, c); 4 -> Triple(x, 0f, c); else -> Triple(c, 0f, x)
        }
        val m = 0.25f
        return (((r + m) * 255).toInt() shl 16) or (((g + m) * 255).toInt() shl 8) or ((b + m) * 255).toInt()
    }

    /** A square RGBA PNG holding a ring of [rgb]. */
    private fun ring(size: Int, rgb: Int): ByteArray {
        val raw = ByteArrayOutputStream()
        val centre = (size - 1) / 2.0
        for (y in 0 until size) {
            raw.write(0)
            for (x in 0 until size) {
                val d = Math.hypot(x - centre, y - centre)
                val inside = d <= size / 2.0 && d >= size * 0.4
                raw.write(rgb shr 16 and 0xFF); raw.write(rgb shr 8 and 0xFF); raw.write(rgb and 0xFF)
                raw.write(if (inside) 255 else 0)
            }
        }
        val png = ByteArrayOutputStream()
        png.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val header = ByteArrayOutputStream().apply {
            writeInt(size); writeInt(size); write(8); write(6); write(0); write(0); write(0)
        }
        chunk(png, "IHDR", header.toByteArray())
        val data = ByteArrayOutputStream()
        DeflaterOutputStream(data).use { it.write(raw.toByteArray()) }
        chunk(png, "IDAT", data.toByteArray())
        chunk(png, "IEND", ByteArray(0))
        return png.toByteArray()
    }

    private fun ByteArrayOutputStream.writeInt(v: Int) {
        write(v ushr 24 and 0xFF); write(v ushr 16 and 0xFF); write(v ushr 8 and 0xFF); write(v and 0xFF)
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        out.writeInt(data.size)
        val typed = type.toByteArray() + data
        out.write(typed)
        out.writeInt(CRC32().apply { update(typed) }.value.toInt())
    }
}
