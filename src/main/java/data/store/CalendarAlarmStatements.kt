package data.store

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import app.calendar3.CalendarAlarmEntity

/**
 * The two queries of the calendar alarm DAO that are not entity adapters: reading every row and
 * deleting one row by id. Both run on the connection DataStoreImpl gets from the database.
 */
internal fun selectAllCalendarAlarms(connection: SQLiteConnection): List<CalendarAlarmEntity> {
    val statement = connection.prepare("SELECT * FROM calendar_alarms")
    try {
        val idIndex = getColumnIndexOrThrow(statement, "id")
        val notifyAtIndex = getColumnIndexOrThrow(statement, "notifyAt")
        val list = ArrayList<CalendarAlarmEntity>()
        while (statement.step()) {
            list.add(CalendarAlarmEntity(statement.getLong(notifyAtIndex), statement.getText(idIndex)))
        }
        return list
    } finally {
        statement.close()
    }
}

/** Returns the number of rows deleted, 0 when no alarm has [id]. */
internal fun deleteCalendarAlarm(connection: SQLiteConnection, id: String): Int {
    val statement = connection.prepare("DELETE FROM calendar_alarms WHERE id = ?")
    try {
        statement.bindText(1, id)
        statement.step()
        return getTotalChangedRows(connection)
    } finally {
        statement.close()
    }
}
