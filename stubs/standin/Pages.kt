// Part of the server stand-in (see StandInServer): the dictionary codes' pages and the article page, built from the
// app's own tables and lunar-java.
package standin

import app.core.core.liuyao.LiuYaoEngine
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar

object Pages {

    /** The page address of a dictionary code (apiGetDictCode). */
    fun dictCode(params: Map<String, String>, base: String): Any {
        val type = params["type"].orEmpty()
        require(type in listOf("constellation_28", "yi_jing_64")) { "unknown type $type" }
        return mapOf("code" to 200, "msg" to "success", "object" to mapOf("dictCode" to "$base/pages/$type.html"))
    }

    private fun page(title: String, body: String) =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>$body</body></html>"

    /** The 28 mansions in their order from 角: the xiu of 28 consecutive days from one whose xiu is 角. */
    private val mansions: List<Lunar> by lazy {
        val from = generateSequence(Solar.fromDate(java.util.Date())) { it.next(1) }.first { it.lunar.xiu == "角" }
        (0 until 28).map { from.next(it).lunar }
    }

    /** A page under /pages/: an index per code, or one entry of it (e.g. yi_jing_64/3). */
    fun page(path: String): String? {
        val name = path.removePrefix("/pages/").removeSuffix(".html")
        val hexagrams = LiuYaoEngine.hexagramsByKey.values.toList()
        val entry = name.substringAfter("/", "").toIntOrNull() ?: -1
        return when {
            name == "yi_jing_64" -> page("易经六十四卦", hexagrams.mapIndexed { i, hexagram ->
                "<p><a href=\"yi_jing_64/$i.html\">${hexagram.hexagramSymbolText()} ${hexagram.hexagramName()}</a></p>"
            }.joinToString(""))
            name.startsWith("yi_jing_64/") && entry in hexagrams.indices -> {
                val hexagram = hexagrams[entry]
                val palace = LiuYaoEngine.palaces.getValue(hexagram.hexagramName())
                page(
                    hexagram.hexagramName(),
                    "<p>${hexagram.hexagramSymbolText()}</p><p>${palace.palaceName}（${palace.palaceElement}）${palace.palacePosition}</p>"
                )
            }
            name == "constellation_28" -> page("二十八星宿", mansions.mapIndexed { i, xiu ->
                "<p><a href=\"constellation_28/$i.html\">${xiu.xiu}（${xiu.xiuLuck}）</a></p>"
            }.joinToString(""))
            name.startsWith("constellation_28/") && entry in mansions.indices -> {
                val xiu = mansions[entry]
                page("${xiu.xiu}宿", "<p>${xiu.xiuLuck}</p><p>${xiu.xiuSong}</p>")
            }
            else -> null
        }
    }

    /** The article page /m/article/jieqi: this year's 24 solar terms, kept in .single-content. */
    fun article(): String {
        val table = Solar.fromDate(java.util.Date()).lunar.jieQiTable
        val rows = table.entries.filter { it.key.all { c -> c.code > 127 } }.sortedBy { it.value.toYmd() }
            .joinToString("") { "<p>${it.key}　${it.value.toYmd()}</p>" }
        return page("二十四节气", "<div class=\"single-content\">$rows</div>")
    }
}
