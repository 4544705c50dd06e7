package app.calendar5

import app.calendar3.CalendarAlarmEntity
import data.store.DataStore

/** The stored calendar alarm under [id], or null when none is stored. */
internal suspend fun DataStore.loadById(id: String): CalendarAlarmEntity? =
    loadAll().firstOrNull { it.id == id }
