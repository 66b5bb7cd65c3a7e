// Replacement for LitePal (not served here): records of the entity classes that assets/litepal.xml maps really go to
// SQLite through the platform's SQLiteOpenHelper. Written from the app's calls.
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import org.litepal.crud.LitePalSupport
import java.lang.reflect.Field
import java.lang.reflect.Modifier

object LitePal {

    private lateinit var helper: SQLiteOpenHelper
    private val mapped = ArrayList<Class<*>>()

    /** Reads assets/litepal.xml (dbname, version, mappings) and opens the database. */
    @JvmStatic
    fun initialize(context: Context) {
        val xml = context.assets.open("litepal.xml").bufferedReader().use { it.readText() }
        fun value(tag: String) = Regex("<$tag\\s+value=\"([^\"]+)\"").find(xml)?.groupValues?.get(1)
        val name = value("dbname") ?: "litepal"
        val version = value("version")?.toInt() ?: 1
        mapped.clear()
        Regex("<mapping\\s+class=\"([^\"]+)\"").findAll(xml).forEach { mapped.add(Class.forName(it.groupValues[1])) }
        helper = object : SQLiteOpenHelper(context.applicationContext, "$name.db", null, version) {
            override fun onCreate(db: SQLiteDatabase) = mapped.forEach { db.execSQL(createTable(it)) }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
                // When the version is raised, this stub drops every mapped table with its rows and
                // creates them afresh; LitePal instead alters the existing tables and keeps their
                // data.
                mapped.forEach { db.execSQL("DROP TABLE IF EXISTS ${table(it)}") }
                onCreate(db)
            }
        }
    }

    internal val database: SQLiteDatabase get() = helper.writableDatabase

    internal fun table(cls: Class<*>) = cls.simpleName.lowercase()

    /** The persisted fields of [cls]: its own non-static fields of supported types, id included. */
    internal fun columns(cls: Class<*>): List<Field> = cls.declaredFields.filter {
        !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && sqlType(it.type) != null
    }.onEach { it.isAccessible = true }

    /**
     * Only these types get a column in this stub, and fields of any other type are left out of the
     * table; LitePal also stores types such as java.util.Date and byte arrays.
     */
    private fun sqlType(type: Class<*>): String? = when (type) {
        java.lang.Long.TYPE, java.lang.Long::class.java, Integer.TYPE, Integer::class.java,
        java.lang.Boolean.TYPE, java.lang.Boolean::class.java -> "INTEGER"
        java.lang.Double.TYPE, java.lang.Double::class.java, java.lang.Float.TYPE, java.lang.Float::class.java -> "REAL"
        String::class.java -> "TEXT"
        else -> null
    }

    private fun createTable(cls: Class<*>): String = "CREATE TABLE IF NOT EXISTS ${table(cls)} (" +
        columns(cls).joinToString(", ") { f ->
            if (f.name == "id") "id INTEGER PRIMARY KEY AUTOINCREMENT" else "${f.name.lowercase()} ${sqlType(f.type)}"
        } + ")"

    internal fun values(record: Any): ContentValues {
        val values = ContentValues()
        for (f in columns(record.javaClass)) {
            if (f.name == "id") continue
            val key = f.name.lowercase()
            when (val v = f.get(record)) {
                null -> values.putNull(key)
                is Long -> values.put(key, v)
                is Int -> values.put(key, v)
                is Boolean -> values.put(key, if (v) 1 else 0)
                is Double -> if (v.isNaN()) values.putNull(key) else values.put(key, v)
                is Float -> if (v.isNaN()) values.putNull(key) else values.put(key, v)
                is String -> values.put(key, v)
            }
        }
        return values
    }

    private fun <T> read(cls: Class<T>, cursor: Cursor): T {
        val record = cls.getDeclaredConstructor().newInstance()
        for (f in columns(cls)) {
            val index = cursor.getColumnIndex(f.name.lowercase())
            // A NULL column leaves the field at its default (e.g. NaN for "not recorded").
            if (index < 0 || cursor.isNull(index)) continue
            when (f.type) {
                java.lang.Long.TYPE, java.lang.Long::class.java -> f.set(record, cursor.getLong(index))
                Integer.TYPE, Integer::class.java -> f.set(record, cursor.getInt(index))
                java.lang.Boolean.TYPE, java.lang.Boolean::class.java -> f.set(record, cursor.getInt(index) != 0)
                java.lang.Double.TYPE, java.lang.Double::class.java -> f.set(record, cursor.getDouble(index))
                java.lang.Float.TYPE, java.lang.Float::class.java -> f.set(record, cursor.getFloat(index))
                String::class.java -> f.set(record, cursor.getString(index))
            }
        }
        return record
    }

    private fun <T> query(cls: Class<T>, where: String?, args: Array<String>?, orderBy: String?): List<T> =
        database.query(table(cls), null, where, args, null, null, orderBy).use { cursor ->
            val list = ArrayList<T>()
            while (cursor.moveToNext()) list.add(read(cls, cursor))
            list
        }

    @JvmStatic
    fun <T> find(cls: Class<T>, id: Long): T? = query(cls, "id = ?", arrayOf(id.toString()), null).firstOrNull()

    @JvmStatic
    fun count(cls: Class<*>): Int =
        database.rawQuery("SELECT COUNT(*) FROM ${table(cls)}", null).use { it.moveToFirst(); it.getInt(0) }

    @JvmStatic
    fun delete(cls: Class<*>, id: Long): Int = database.delete(table(cls), "id = ?", arrayOf(id.toString()))

    /** Starts a query ordered by [order], an SQL ORDER BY clause over the entity's field names. */
    @JvmStatic
    fun order(order: String) = FluentQuery(order)

    class FluentQuery internal constructor(private val order: String) {
        fun <T> find(cls: Class<T>): List<T> = query(cls, null, null, order)
    }
}
