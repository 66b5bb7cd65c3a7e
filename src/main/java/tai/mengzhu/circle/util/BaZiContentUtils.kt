/*
 * Splits a plain-text report into four sections by finding fixed heading markers, where each
 * section runs from its heading to the next one. A section whose heading is missing, or whose text
 * is blank, becomes the placeholder "暂无数据".
 */
package tai.mengzhu.circle.util

object BaZiContentUtils {
    data class Sections(
            val basic: String,
            val chart: String,
            val palace: String,
            val luck: String
    )

    /**
     * Only the first start marker counts, and the end marker is searched for after it. For
     * example, "基本信息 x 四柱命盘" yields "x", and with no end marker the section runs to the end of the
     * text.
     */
    fun extractSection(full: String, start: String, end: String): String {
        val startIndex = full.indexOf(start).takeIf { it >= 0 } ?: return "暂无数据"
        val contentStart = startIndex + start.length
        val endIndex = full.indexOf(end, contentStart).takeIf { it >= 0 } ?: full.length
        return full.substring(contentStart, endIndex).trim().ifEmpty { "暂无数据" }
    }

    fun split(content: String): Sections {
        val normalized = content.replace("\r\n", "\n")
        val basic = extractSection(normalized, "基本信息", "四柱命盘")
        val four = extractSection(normalized, "四柱命盘", "宫位信息")
        // Keeps only the lines that start with 年柱 or 干支 after trimming. If the section is the
        // placeholder, no line matches and chart is an empty string.
        val chart =
                four.lines()
                        .filter {
                            it.trim().startsWith("年柱") ||
                                    it.trim().startsWith("干支")
                        }
                        .joinToString("\n")
                        .trim()
        val palace = extractSection(normalized, "宫位信息", "大运")
        val luck = extractSection(normalized, "大运", "说明：")
        return Sections(basic, chart, palace, luck)
    }
}
