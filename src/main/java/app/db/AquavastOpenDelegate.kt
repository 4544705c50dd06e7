package app.db

import app.core.RoomOpenDelegate
import app.ext.ModifierExtensions
import app.sqlite.SqliteConnection
import app.ui.ViewMigrations
import androidx.room.util.TableInfo
import com.jaldavan.aquavast.data.db.AquavastDatabase_Impl

class AquavastOpenDelegate(
    val database: AquavastDatabase_Impl
) : RoomOpenDelegate(
    "3cdb3559a606e231d64908f3cf6dce95",
    1,
    "9de5e7020fa0073bb912fb666ea8bdd8"
) {
    override fun createAllTables(connection: SqliteConnection) {
        ModifierExtensions.execSQL(
            connection,
            "CREATE TABLE IF NOT EXISTS `calendar_alarms` (`id` TEXT NOT NULL, `notifyAt` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        // Id 42 is the only row, and INSERT OR REPLACE keeps it that way when tables are created
        // again.
        ModifierExtensions.execSQL(
            connection,
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // Keep this hash equal to the first constructor argument, since both identify the same
        // schema.
        ModifierExtensions.execSQL(
            connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3cdb3559a606e231d64908f3cf6dce95')"
        )
    }

    override fun dropAllTables(connection: SqliteConnection) {
        // Only the entity table is dropped, and room_master_table is left in place.
        ModifierExtensions.execSQL(connection, "DROP TABLE IF EXISTS `calendar_alarms`")
    }

    override fun onCreate(connection: SqliteConnection) {}

    override fun onOpen(connection: SqliteConnection) {
        // The invalidation tracker is set up again each time the database opens.
        database.internalInitInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SqliteConnection) {}

    override fun onPostMigrate(connection: SqliteConnection) {
        ViewMigrations.migrate(connection)
    }

    /**
     * This must mirror createAllTables, or a column added there but not here fails validation.
     */
    override fun onValidateSchema(connection: SqliteConnection): ValidationResult {
        val columns = mutableMapOf<String, TableInfo.Column>()
        columns["id"] = TableInfo.Column(1, 1, "id", "TEXT", null, true)
        columns["notifyAt"] = TableInfo.Column(0, 1, "notifyAt", "INTEGER", null, true)
        val foreignKeys = mutableSetOf<TableInfo.ForeignKey>()
        val indices = mutableSetOf<TableInfo.Index>()
        val expected = TableInfo("calendar_alarms", columns, foreignKeys, indices)
        val found = TableInfo.read(connection, "calendar_alarms")
        // Any difference in columns, keys or indices fails validation, and the message shows both
        // shapes.
        return if (expected != found) {
            ValidationResult(
                "calendar_alarms(com.jaldavan.aquavast.data.db.model.CalendarAlarmEntity).\n Expected:\n" + expected + "\n Found:\n" + found,
                false
            )
        } else {
            ValidationResult(null, true)
        }
    }
}
