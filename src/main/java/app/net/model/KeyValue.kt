/*
 * Pairs a key with a value and a flag; equality and hashing look only at the key.
 */
package app.net.model

class KeyValue @JvmOverloads constructor(val key: String, val value: Any, val flag: Boolean = false) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other is KeyValue) {
            // The value and flag are ignored, so two pairs with the same key collapse into one in
            // a set.
            return other.key == key
        }
        return false
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
