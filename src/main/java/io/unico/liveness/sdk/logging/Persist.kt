package io.unico.liveness.sdk.logging

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import io.unico.liveness.sdk.core.CoreInternal

/**
 * The journal store: encrypted entries wait in a SQLite table until the sender has uploaded them.
 */
internal object Persist {
    private const val TABLE = "journal"
    private const val BATCH = 100

    class Batch(val entries: List<String>, val lastRowId: Long, val hasMore: Boolean)

    private val helper by lazy {
        object : SQLiteOpenHelper(CoreInternal.context, "oz_journal.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE $TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER, entry TEXT)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
    }

    @Synchronized
    fun putJournalEntry(timestamp: Long, entry: String) {
        helper.writableDatabase.insert(TABLE, null, ContentValues().apply {
            put("timestamp", timestamp)
            put("entry", entry)
        })
    }

    /** The oldest stored entries, up to one batch, with the row id of the last one. */
    @Synchronized
    fun takeJournalEntries(): Batch {
        val entries = mutableListOf<String>()
        var lastRowId = 0L
        helper.readableDatabase.query(TABLE, arrayOf("id", "entry"), null, null, null, null, "id", (BATCH + 1).toString())
            .use { cursor ->
                while (cursor.moveToNext() && entries.size < BATCH) {
                    lastRowId = cursor.getLong(0)
                    entries.add(cursor.getString(1))
                }
                return Batch(entries, lastRowId, cursor.count > BATCH)
            }
    }

    /** Deletes the entries up to and including [lastRowId]. */
    @Synchronized
    fun consumeJournalEntries(lastRowId: Long) {
        helper.writableDatabase.delete(TABLE, "id <= ?", arrayOf(lastRowId.toString()))
    }
}
