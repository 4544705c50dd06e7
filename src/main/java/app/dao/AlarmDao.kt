package app.dao

import data.store.DataStore

/**
 * The calendar-alarm DAO under the name the application graph asks the database for
 * (AquavastDatabase.alarmDao). It adds nothing to [DataStore], which ScheduleManager takes.
 */
interface AlarmDao : DataStore
