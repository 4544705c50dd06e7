/*
 * Checks the alarm table of AquavastDatabase on the "aquavast.db" file through alarmDao. It shows
 * that an alarm survives closing and reopening the database, that storing an alarm again with the
 * same event id replaces its time, and that remove returns how many rows it deleted.
 */
package com.jaldavan.aquavast.data.db

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.calendar3.CalendarAlarmEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AquavastDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    // Opened the way the application graph opens it.
    private fun open(): AquavastDatabase =
        Room.databaseBuilder(context, AquavastDatabase::class.java, "aquavast.db").build()

    @Test
    fun alarmWrittenIsReadBackAfterReopening() = runBlocking {
        val first = open()
        first.alarmDao().store(CalendarAlarmEntity(1_700_000_000L, "event-1"))
        // Closing here means the second instance reads the row from the file.
        first.close()

        val second = open()
        assertEquals(listOf(CalendarAlarmEntity(1_700_000_000L, "event-1")), second.alarmDao().loadAll())
        second.close()
    }

    @Test
    fun storingAnAlarmAgainReplacesItsTimeAndRemoveDeletesIt() = runBlocking {
        val db = open()
        val dao = db.alarmDao()
        dao.store(CalendarAlarmEntity(100L, "a"))
        dao.store(CalendarAlarmEntity(200L, "b"))
        // Event "a" is stored again with time 300, which replaces its time of 100, so the table
        // holds two rows: "a" at 300 and "b" at 200.
        dao.store(CalendarAlarmEntity(300L, "a"))
        assertEquals(
            setOf(CalendarAlarmEntity(300L, "a"), CalendarAlarmEntity(200L, "b")),
            dao.loadAll().toSet(),
        )

        // The first remove deletes one row and returns 1; the second finds nothing and returns 0.
        assertEquals(1, dao.remove("a"))
        assertEquals(0, dao.remove("a"))
        assertEquals(listOf(CalendarAlarmEntity(200L, "b")), dao.loadAll())
        db.close()
    }
}
