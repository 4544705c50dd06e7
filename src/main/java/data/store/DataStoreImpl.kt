/*
 * Backs alarm storage with a Room database through performSuspending: loadAll runs its block
 * read-only outside a transaction, while store and remove run theirs as writes inside a
 * transaction. The init block builds the upsert adapter from an insert statement and an update
 * statement keyed on id, both binding id and then notifyAt.
 */
package data.store

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.calendar3.CalendarAlarmEntity
import app.dao.AlarmDao
import app.feed.MultiTaskFunction
import app.feed.NavConfigurator
import app.ui.components.SwitchActionFunction
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.util.performSuspending

class DataStoreImpl (
    val database: RoomDatabase
) : AlarmDao {
    /**
     * Room's upsert adapter tries the insert first and runs the update when the row already
     * exists.
     */
    val cache: EntityUpsertAdapter<CalendarAlarmEntity>

    override suspend fun loadAll(): List<CalendarAlarmEntity> {
        // The cast checks only that the result is a List; element types go unchecked.
        @Suppress("UNCHECKED_CAST")
        return performSuspending(database, isReadOnly = true, inTransaction = false, block = NavConfigurator(6)) as List<CalendarAlarmEntity>
    }

    override suspend fun store(calendarAlarm: CalendarAlarmEntity) {
        performSuspending(
            database,
            isReadOnly = false,
            inTransaction = true,
            block = SwitchActionFunction(3, this, calendarAlarm))
    }

    override suspend fun remove(calendarAlarmId: String): Any? {
        return performSuspending(
            database,
            isReadOnly = false,
            inTransaction = true,
            block = MultiTaskFunction(3, calendarAlarmId))
    }

    init {
        cache = EntityUpsertAdapter(
            object : EntityInsertAdapter<CalendarAlarmEntity>() {
                override fun createQuery() = "INSERT INTO `calendar_alarms` (`id`,`notifyAt`) VALUES (?,?)"

                override fun bind(statement: SQLiteStatement, entity: CalendarAlarmEntity) {
                    statement.bindText(1, entity.id)
                    statement.bindLong(2, entity.notifyAt)
                }
            },
            object : EntityDeleteOrUpdateAdapter<CalendarAlarmEntity>() {
                // Id is bound at positions 1 and 3, so the row matched is the row rewritten and
                // the update never changes an id.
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
