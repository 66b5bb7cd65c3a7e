// Part of the server stand-in (see StandInServer): the dictionary codes' pages and the article page, built from the
// app's own tables and lunar-java.
package standin

import app.core.core.liuyao.ShiShenStat
import com.nlf.calendar.Solar
import com.nlf.calendar.util.LunarUtil

object Pages {

    /** The page address of a dictionary code (apiGetDictCode). */
    fun dictCode(params: Map<String, String>, base: String): Any {
        val type = params["type"].orEmpty()
        require(type in listOf("constellation_28", "yi_jing_64", "ba_zi_pai_pan_bao")) { "unknown type $type" }
        return mapOf("code" to 200, "msg" to "success", "object" to mapOf("dictCode" to "$base/pages/$type.html"))
    }

    private fun page(title: String, body: String) =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>$body</body></html>"

    /** A page under /pages/: an index per code, or one entry of it (e.g. yi_jing_64/3). */
    fun page(path: String): String? {
        val name = path.removePrefix("/pages/").removeSuffix(".html")
        val hexagrams = ShiShenStat.hexagramsByKey.values.toList()
        val mansions = LunarUtil.XIU_SONG.keys.toList()
        val entry = name.substringAfter("/", "").toIntOrNull() ?: -1
        return when {
            name == "yi_jing_64" -> page("易经六十四卦", hexagrams.mapIndexed { i, hexagram ->
                "<p><a href=\"yi_jing_64/$i.html\">${hexagram.hexagramSymbolText()} ${hexagram.hexagramName()}</a></p>"
            }.joinToString(""))
            name.startsWith("yi_jing_64/") && entry in hexagrams.indices -> {
                val hexagram = hexagrams[entry]
                val palace = ShiShenStat.palaces.getValue(hexagram.hexagramName())
                page(
                    hexagram.hexagramName(),
                    "<p>${hexagram.hexagramSymbolText()}</p><p>${palace.palaceName}（${palace.palaceElement}）${palace.palacePosition}</p>"
                )
            }
            name == "constellation_28" -> page("二十八星宿", mansions.mapIndexed { i, xiu ->
                "<p><a href=\"constellation_28/$i.html\">$xiu（${LunarUtil.XIU_LUCK[xiu]}）</a></p>"
            }.joinToString(""))
            name.startsWith("constellation_28/") && entry in mansions.indices -> {
                val xiu = mansions[entry]
                page("${xiu}宿", "<p>${LunarUtil.XIU_LUCK[xiu]}</p><p>${LunarUtil.XIU_SONG[xiu]}</p>")
            }
            name == "ba_zi_pai_pan_bao" -> page("六十甲子纳音", LunarUtil.JIA_ZI.joinToString("") { "<p>$it　${LunarUtil.NAYIN[it]}</p>" })
            else -> null
        }
    }

    /** The article page /m/article/jieqi: this year's 24 solar terms, kept in .single-content. */
    fun article(): String {
        val table = Solar.fromDate(java.util.Date()).lunar.jieQiTable
        val rows = table.entries.filter { it.key.all { c -> c.code > 127 } }.sortedBy { it.value.toYmd() }
            .joinToString("") { "<p>${it.key}　${it.value.toYmd()}</p>" }
        return page(
            "二十四节气",
            "<div class=\"single-content\"><p>二十四节气以太阳在黄道上的位置划分一年。<a href=\"https://example.org/more\">延伸阅读</a></p>$rows</div>" +
                "<div class=\"reply-read\">评论 0</div>"
        )
    }
}
