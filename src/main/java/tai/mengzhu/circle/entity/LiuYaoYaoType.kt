/*
 * Line types keyed by a value from 6 to 9.
 */
package tai.mengzhu.circle.entity

enum class LiuYaoYaoType(val title: String, val value: Int) {
    LESS_YANG("少阳", 7),
    LESS_YIN("少阴", 8),
    OLD_YANG("老阳", 9),
    OLD_YIN("老阴", 6);

    companion object {
        /**
         * Unmatched values, such as 5, fall back to LESS_YANG instead of failing.
         */
        fun fromValue(value: Int): LiuYaoYaoType = values().firstOrNull { it.value == value } ?: LESS_YANG
    }
}
