/*
 * Seven ways to cast a hexagram, each with a string code and a display title.
 */
package tai.mengzhu.circle.entity

enum class LiuYaoPaiPanMethod(val value: String, val title: String) {
    MANUAL("1", "手动指定"),
    ONLINE("2", "在线摇卦"),
    GUA_NAME("3", "卦名起卦"),
    NUMBER_ONE("4", "数字起卦1"),
    NUMBER_TWO("5", "数字起卦2"),
    TIME("6", "时间起卦"),
    AUTO("7", "自动起卦");

    companion object {
        /**
         * Linear search by code; an unknown, empty or stale code falls back to MANUAL instead of
         * throwing.
         */
        fun fromValue(value: String): LiuYaoPaiPanMethod = values().firstOrNull { it.value == value } ?: MANUAL
    }
}
