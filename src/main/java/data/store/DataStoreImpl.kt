package data.store

import adapters.EntityAdapter
import app.calendar3.CalendarAlarmEntity
import callbacks.ArgumentTaskFunction
import app.feed.MultiTaskFunction
import common.AdapterPair
import database.SqlDatabase
import database.StatementAdapter
import dbutil.runInDatabase
import app.ui.components.SwitchActionFunction

class DataStoreImpl (
    val database: SqlDatabase
) : DataStore {
    val cache: AdapterPair

    override suspend fun loadAll(): Any? {
        // Loading runs read-only and outside a transaction.
        return database.runInDatabase( readOnly = true, inTransaction = false, block = MultiTaskFunction(6))
    }

    override suspend fun store(calendarAlarm: CalendarAlarmEntity) {
        // Writes run in a transaction, so a failed store commits nothing.
        database.runInDatabase(
            readOnly = false,
            inTransaction = true,
            block = SwitchActionFunction(3, this, calendarAlarm))
    }

    override suspend fun remove(calendarAlarmId: String): Any? {
        return database.runInDatabase(
            readOnly = false,
            inTransaction = true,
            block = ArgumentTaskFunction(3, calendarAlarmId))
    }

    init {
        // Adapters are built once per instance and shared by all calls.
        cache = AdapterPair(
            object : EntityAdapter() {},
            object : StatementAdapter() {}
        )
    }
}
