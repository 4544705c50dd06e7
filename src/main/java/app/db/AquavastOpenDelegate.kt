/*
 * Room open delegate for schema version 1, whose only entity table is calendar_alarms, keyed by a
 * text id and holding an integer notifyAt. createAllTables builds a fresh database, the open and
 * migration hooks run around use, and onValidateSchema checks that the table on disk still matches
 * the expected shape. onOpen links the database's invalidation tracker to the connection.
 */
package app.db

import androidx.room.RoomOpenDelegate
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import com.jaldavan.aquavast.data.db.AquavastDatabase_Impl

class AquavastOpenDelegate(
    val database: AquavastDatabase_Impl
) : RoomOpenDelegate(
    1,
    "3cdb3559a606e231d64908f3cf6dce95",
    "9de5e7020fa0073bb912fb666ea8bdd8"
) {
    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `calendar_alarms` (`id` TEXT NOT NULL, `notifyAt` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // Row 42 stores the same hash string that is passed to the constructor, so the two must
        // change together whenever the schema changes.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3cdb3559a606e231d64908f3cf6dce95')"
        )
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only calendar_alarms is dropped; room_master_table stays in place.
        connection.execSQL("DROP TABLE IF EXISTS `calendar_alarms`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val columns = mutableMapOf<String, TableInfo.Column>()
        // The arguments are name, type, notNull, primary-key position, default value and origin;
        // id is key position 1, and notifyAt's 0 keeps it out of the key.
        columns["id"] = TableInfo.Column("id", "TEXT", true, 1, null, 1)
        columns["notifyAt"] = TableInfo.Column("notifyAt", "INTEGER", true, 0, null, 1)
        val foreignKeys = mutableSetOf<TableInfo.ForeignKey>()
        val indices = mutableSetOf<TableInfo.Index>()
        val expected = TableInfo("calendar_alarms", columns, foreignKeys, indices)
        val found = TableInfo.read(connection, "calendar_alarms")
        // Any difference in columns, foreign keys or indices fails validation, with both table
        // descriptions in the message.
        return if (expected != found) {
            ValidationResult(
                false,
                "calendar_alarms(com.jaldavan.aquavast.data.db.model.CalendarAlarmEntity).\n Expected:\n" + expected + "\n Found:\n" + found
            )
        } else {
            ValidationResult(true, null)
        }
    }
}
