/*
 * Keeps profile records in SQLite. The imported and pending tables share one row shape, so a
 * record changes state by being inserted into one table and deleted from the other. Reads map each
 * row through toRecord. Writes go through values, which never includes the active column, so only
 * importPending and setActive touch that flag. Version 2 added the selections table, which a fresh
 * database gets by calling onUpgrade from onCreate.
 */
package com.github.kr328.clash.service

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.github.kr328.clash.service.model.Profile
import java.util.UUID

/**
 * Profiles in SQLite: table "imported" holds what the core may run (one row flagged active), table
 * "pending" holds copies being created or edited until commit or release, table "selections" the
 * proxy picked in each select group of an imported profile.
 */
class ProfileStore(context: Context) : SQLiteOpenHelper(context, "profiles.db", null, 2) {
    /**
     * The row as held in memory; expire and updatedAt are in milliseconds, as ProfileManager
     * writes them.
     */
    data class Record(
        val uuid: UUID,
        val name: String,
        val type: Profile.Type,
        val source: String,
        val interval: Long,
        val upload: Long = 0,
        val download: Long = 0,
        val total: Long = 0,
        val expire: Long = 0,
        val updatedAt: Long = 0,
    )

    override fun onCreate(db: SQLiteDatabase) {
        /**
         * Both tables get the same columns, including active, although only the imported table's
         * flag is ever read here.
         */
        for (table in listOf(IMPORTED, PENDING)) {
            db.execSQL(
                "CREATE TABLE $table (uuid TEXT PRIMARY KEY, name TEXT NOT NULL, type TEXT NOT NULL, " +
                    "source TEXT NOT NULL, interval INTEGER NOT NULL, upload INTEGER NOT NULL, " +
                    "download INTEGER NOT NULL, total INTEGER NOT NULL, expire INTEGER NOT NULL, " +
                    "updated_at INTEGER NOT NULL, active INTEGER NOT NULL DEFAULT 0)"
            )
        }
        /**
         * A fresh database is created directly at version 2, so onUpgrade is called here to add
         * the selections table, just as an upgrade from version 1 would.
         */
        onUpgrade(db, 1, 2)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 2) {
            // The primary key (uuid, proxy_group) allows one pick per group per profile.
            db.execSQL("CREATE TABLE $SELECTIONS (uuid TEXT NOT NULL, proxy_group TEXT NOT NULL, selected TEXT NOT NULL, PRIMARY KEY (uuid, proxy_group))")
        }
    }

    fun imported(uuid: UUID): Record? = query(IMPORTED, "WHERE uuid = ?", uuid.toString()).firstOrNull()

    fun pending(uuid: UUID): Record? = query(PENDING, "WHERE uuid = ?", uuid.toString()).firstOrNull()

    /**
     * Ordered by rowid, which is insertion order; queryAll relies on this to list profiles in the
     * order they were added.
     */
    fun allImported(): List<Record> = query(IMPORTED, "ORDER BY rowid")

    fun allPending(): List<Record> = query(PENDING, "ORDER BY rowid")

    fun activeUuid(): UUID? {
        // Returns the first flagged row; setActive keeps at most one flagged.
        return readableDatabase.rawQuery("SELECT uuid FROM $IMPORTED WHERE active = ?", arrayOf("1")).use {
            if (it.moveToFirst()) UUID.fromString(it.getString(0)) else null
        }
    }

    fun putPending(record: Record) {
        // Replaces on the uuid key, so patching an existing pending copy overwrites its row.
        writableDatabase.insertWithOnConflict(PENDING, null, values(record), SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** Writes [record] as the imported copy, keeping its active flag, and drops the pending copy. */
    fun importPending(record: Record) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            // Needed because the replace drops the old row, and values() has no active column,
            // which would otherwise reset the flag to its default of 0.
            val active = activeUuid() == record.uuid
            db.insertWithOnConflict(
                IMPORTED, null,
                values(record).apply { put("active", if (active) 1 else 0) },
                SQLiteDatabase.CONFLICT_REPLACE
            )
            // The insert and the delete share one transaction, so a failure never leaves the
            // record in both tables or in neither.
            db.delete(PENDING, "uuid = ?", arrayOf(record.uuid.toString()))
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun updateImported(record: Record) {
        // An update rather than a replace, so the active column is left as it is; an unknown uuid
        // changes no row.
        writableDatabase.update(IMPORTED, values(record), "uuid = ?", arrayOf(record.uuid.toString()))
    }

    fun deletePending(uuid: UUID) {
        writableDatabase.delete(PENDING, "uuid = ?", arrayOf(uuid.toString()))
    }

    fun deleteImported(uuid: UUID) {
        writableDatabase.delete(IMPORTED, "uuid = ?", arrayOf(uuid.toString()))
        // The profile's kept picks are removed together with it.
        writableDatabase.delete(SELECTIONS, "uuid = ?", arrayOf(uuid.toString()))
    }

    fun putSelection(uuid: UUID, group: String, selected: String) {
        val values = ContentValues().apply {
            put("uuid", uuid.toString())
            put("proxy_group", group)
            put("selected", selected)
        }
        // A second pick for the same group replaces the first.
        writableDatabase.insertWithOnConflict(SELECTIONS, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** Group name to picked proxy, for profile [uuid]. */
    fun selections(uuid: UUID): Map<String, String> {
        return readableDatabase.rawQuery("SELECT proxy_group, selected FROM $SELECTIONS WHERE uuid = ?", arrayOf(uuid.toString())).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) to cursor.getString(1) else null }.toMap()
        }
    }

    fun setActive(uuid: UUID) {
        // One statement clears every other row's flag and sets this one. For example, with A
        // active, setActive(B) leaves only B at 1; an unknown uuid leaves none active.
        writableDatabase.execSQL(
            "UPDATE $IMPORTED SET active = CASE WHEN uuid = ? THEN 1 ELSE 0 END",
            arrayOf(uuid.toString())
        )
    }

    private fun query(table: String, clause: String, vararg args: String): List<Record> {
        // clause is added to the SQL text as it stands, while values go through args; the callers
        // here pass only fixed clauses.
        return readableDatabase.rawQuery("SELECT * FROM $table $clause", args).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.toRecord() else null }.toList()
        }
    }

    /**
     * Columns are looked up by name, so SELECT * column order does not matter. type must be a
     * Profile.Type name, which is how values() stores it.
     */
    private fun Cursor.toRecord() = Record(
        uuid = UUID.fromString(getString(getColumnIndexOrThrow("uuid"))),
        name = getString(getColumnIndexOrThrow("name")),
        type = Profile.Type.valueOf(getString(getColumnIndexOrThrow("type"))),
        source = getString(getColumnIndexOrThrow("source")),
        interval = getLong(getColumnIndexOrThrow("interval")),
        upload = getLong(getColumnIndexOrThrow("upload")),
        download = getLong(getColumnIndexOrThrow("download")),
        total = getLong(getColumnIndexOrThrow("total")),
        expire = getLong(getColumnIndexOrThrow("expire")),
        updatedAt = getLong(getColumnIndexOrThrow("updated_at")),
    )

    private fun values(record: Record) = ContentValues().apply {
        put("uuid", record.uuid.toString())
        put("name", record.name)
        put("type", record.type.name)
        put("source", record.source)
        put("interval", record.interval)
        put("upload", record.upload)
        put("download", record.download)
        put("total", record.total)
        put("expire", record.expire)
        put("updated_at", record.updatedAt)
    }

    private companion object {
        const val IMPORTED = "imported"
        const val PENDING = "pending"
        const val SELECTIONS = "selections"
    }
}
