// Replacement for LitePal (not served here); see org.litepal.LitePal.
package org.litepal.crud

import org.litepal.LitePal

/** Base of a stored entity: [save] inserts a new record (and sets its id) or updates the stored one. */
abstract class LitePalSupport {

    fun save(): Boolean {
        val idField = LitePal.columns(javaClass).firstOrNull { it.name == "id" } ?: return false
        val id = (idField.get(this) as Number).toLong()
        val values = LitePal.values(this)
        val table = LitePal.table(javaClass)
        if (id > 0 && LitePal.database.update(table, values, "id = ?", arrayOf(id.toString())) > 0) return true
        val newId = LitePal.database.insert(table, null, values)
        if (newId == -1L) return false
        idField.set(this, newId)
        return true
    }
}
