/*
 * Formats a map entry as its key followed directly by its value; key "A" with value 3 gives "A3".
 */
package tai.mengzhu.circle.activty

val ElementSummaryFormatter: (Map.Entry<String, Int>) -> CharSequence = { "${it.key}${it.value}" }
