// Part of the server stand-in (see StandInServer): 五运六气 of a year, from its stem and branch (lunar-java).
package standin

object WuYunLiuQi {
    private val elements = listOf("木", "火", "土", "金", "水")
    private val notes = listOf("角", "徵", "宫", "商", "羽")

    /** The element of each stem pair's movement: 甲己 土, 乙庚 金, 丙辛 水, 丁壬 木, 戊癸 火. */
    private val stemMovement = mapOf(
        '甲' to "土", '己' to "土", '乙' to "金", '庚' to "金", '丙' to "水", '辛' to "水",
        '丁' to "木", '壬' to "木", '戊' to "火", '癸' to "火"
    )

    /** The six qi in their turning order, each with its element. */
    private val qi = listOf("厥阴风木", "少阴君火", "太阴湿土", "少阳相火", "阳明燥金", "太阳寒水")

    /** The host qi (主气) of the six steps of every year. */
    private val mainQi = listOf("厥阴风木", "少阴君火", "少阳相火", "太阴湿土", "阳明燥金", "太阳寒水")

    /** The qi ruling heaven (司天) for each branch. */
    private val branchSiTian = mapOf(
        '子' to 1, '午' to 1, '丑' to 2, '未' to 2, '寅' to 3, '申' to 3,
        '卯' to 4, '酉' to 4, '辰' to 5, '戌' to 5, '巳' to 0, '亥' to 0
    )

    /** The branch where each movement meets the year (岁会). */
    private val suiHui = mapOf("木" to "卯", "火" to "午", "土" to "辰戌丑未", "金" to "酉", "水" to "子")

    private val seasons = listOf("大寒", "春分", "小满", "大暑", "秋分", "小雪", "大寒")
    private val movementStarts = listOf("大寒", "春分后十三日", "芒种后十日", "处暑后七日", "立冬后四日")
    private val qiNames = listOf("初之气", "二之气", "三之气", "四之气", "五之气", "终之气")
    private val yunNames = listOf("初运", "二运", "三运", "四运", "五运")

    private fun element(name: String) = name.last().toString()

    private fun generates(a: String, b: String) = elements.indexOf(b) == (elements.indexOf(a) + 1) % 5

    private fun overcomes(a: String, b: String) = elements.indexOf(b) == (elements.indexOf(a) + 2) % 5

    fun year(params: Map<String, String>): Any {
        val lunar = Almanac.date(params).lunar
        val stem = lunar.yearGan[0]
        val branch = lunar.yearZhi[0]
        val excess = stem in "甲丙戊庚壬"
        val movement = stemMovement.getValue(stem)
        val zhongYun = movement + "运" + if (excess) "太过" else "不及"
        val siTianIndex = branchSiTian.getValue(branch)
        val siTian = qi[siTianIndex]
        val zaiQuan = qi[(siTianIndex + 3) % 6]

        // 主运 runs 木 火 土 金 水; the year's own movement takes the year's 太/少 and its neighbours alternate.
        val yearIndex = elements.indexOf(movement)
        fun grade(index: Int, pivot: Int, pivotExcess: Boolean) = if ((index - pivot) % 2 == 0) pivotExcess else !pivotExcess
        val mainYun = (0 until 5).map { i -> (if (grade(i, yearIndex, excess)) "太" else "少") + notes[i] }
        // 客运 starts from the year's movement and follows the generating order.
        val guestYun = (0 until 5).map { i ->
            val index = (yearIndex + i) % 5
            (if (grade(i, 0, excess)) "太" else "少") + notes[index] to elements[index]
        }
        val guestQi = (0 until 6).map { qi[(siTianIndex - 2 + it + 6) % 6] }

        val yunElement = movement
        val qiElement = element(siTian)
        val (relation, ruler) = when {
            yunElement == qiElement -> "天符" to "运气同气"
            generates(qiElement, yunElement) -> "顺化" to "气盛运衰，以气为主"
            overcomes(qiElement, yunElement) -> "天刑" to "气盛运衰，以气为主"
            generates(yunElement, qiElement) -> "小逆" to "运盛气衰，以运为主"
            else -> "不和" to "运盛气衰，以运为主"
        }
        val tianFu = yunElement == qiElement
        val suiHuiYear = branch in suiHui.getValue(yunElement)
        val tongHua = when {
            tianFu && suiHuiYear -> "太乙天符"
            tianFu -> "天符"
            suiHuiYear -> "岁会"
            yunElement == element(zaiQuan) -> if (excess) "同天符" else "同岁会"
            else -> "无"
        }

        val fiveMovements = (0 until 5).map { i ->
            mapOf(
                "name" to yunNames[i], "main" to mainYun[i], "mainType" to elements[i],
                "guest" to guestYun[i].first, "guestType" to guestYun[i].second, "jiaLin" to movementStarts[i]
            )
        }
        val year = "${lunar.yearInGanZhi}年"
        return mapOf(
            "nongLi" to "农历${lunar.yearInGanZhi}年${lunar.monthInChinese}月${lunar.dayInChinese}",
            "zhongYun" to zhongYun,
            "siTian" to siTian,
            "zaiQuan" to zaiQuan,
            "yunQiZhuCong" to ruler,
            "yunQiShunNi" to relation,
            "yunQiTonHua" to tongHua,
            "wuyun" to fiveMovements.joinToString(";") {
                "${it["name"]}:主运${it["main"]}（${it["mainType"]}） 客运${it["guest"]}（${it["guestType"]}） ${it["jiaLin"]}交"
            },
            "liuqi" to (0 until 6).joinToString("\n") { i ->
                "${qiNames[i]}:主气${mainQi[i]} 客气${guestQi[i]}（${seasons[i]}至${seasons[i + 1]}）"
            },
            "fiveMovements" to fiveMovements,
            "yearAnalysis" to "${year}岁运为$zhongYun，$siTian 司天主上半年，$zaiQuan 在泉主下半年；运与气为$relation，$ruler。",
            "yunqiAnalysis" to "中运$yunElement，司天之气属$qiElement：$relation（$ruler），运气同化：$tongHua。",
            "wuyunAnalysis" to "主运" + mainYun.joinToString("、") + "；客运" + guestYun.joinToString("、") { it.first } +
                "。${if (excess) "岁运太过，本气偏胜" else "岁运不及，所不胜之气来乘"}。",
            "liuqiAnalysis" to "主气依次为" + mainQi.joinToString("、") + "；客气依次为" + guestQi.joinToString("、") +
                "，$siTian 司天、$zaiQuan 在泉。",
        )
    }
}
