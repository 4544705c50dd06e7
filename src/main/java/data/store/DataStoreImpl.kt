package data.store

import androidx.room.EntityInsertAdapter as EntityAdapter
import androidx.sqlite.SQLiteStatement
import app.calendar3.CalendarAlarmEntity
import app.dao.AlarmDao
import androidx.room.EntityUpsertAdapter as AdapterPair
import androidx.room.RoomDatabase as SqlDatabase
import androidx.room.EntityDeleteOrUpdateAdapter as StatementAdapter
import androidx.room.util.performSuspending as runInDatabase

class DataStoreImpl (
    val database: SqlDatabase
) : AlarmDao {
    val cache: AdapterPair<CalendarAlarmEntity>

    override suspend fun loadAll(): List<CalendarAlarmEntity> {
        // Loading runs read-only and outside a transaction.
        return runInDatabase(database, isReadOnly = true, inTransaction = false, block = ::selectAllCalendarAlarms)
    }

    override suspend fun store(calendarAlarm: CalendarAlarmEntity) {
        // Writes run in a transaction, so a failed store commits nothing.
        runInDatabase(
            database,
            isReadOnly = false,
            inTransaction = true,
            block = { cache.upsert(it, calendarAlarm) })
    }

    override suspend fun remove(calendarAlarmId: String): Any? {
        return runInDatabase(
            database,
            isReadOnly = false,
            inTransaction = true,
            block = { deleteCalendarAlarm(it, calendarAlarmId) })
    }

    init {
        // Adapters are built once per instance and shared by all calls.
        cache = AdapterPair(
            object : EntityAdapter<CalendarAlarmEntity>() {
                override fun createQuery() = "INSERT INTO `calendar_alarms` (`id`,`notifyAt`) VALUES (?,?)"

                override fun bind(statement: SQLiteStatement, entity: CalendarAlarmEntity) {
                    statement.bindText(1, entity.id)
                    statement.bindLong(2, entity.notifyAt)
                }
            },
            object : StatementAdapter<CalendarAlarmEntity>() {
                override fun createQuery() = "UPDATE `calendar_alarms` SET `id` = ?,`notifyAt` = ? WHERE `id` = ?"

                override fun bind(statement: SQLiteStatement, entity: CalendarAlarmEntity) {
                    statement.bindText(1, entity.id)
                    statement.bindLong(2, entity.notifyAt)
                    statement.bindText(3, entity.id)
                }
            }
        )
    }
}
