/*
 * Supplies the concrete Room database: it hands out one lazily built alarm DAO, watches the
 * calendar_alarms table for changes and clears that table on request. Opening is passed to a
 * separate open delegate, which calls back into initInvalidationTracker once a connection exists.
 */
package com.jaldavan.aquavast.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import data.store.DataStore
import data.store.DataStoreImpl as DataStore_Impl
import app.dao.AlarmDao
import app.db.AquavastOpenDelegate
import kotlin.reflect.KClass

class AquavastDatabase_Impl : AquavastDatabase() {
    /**
     * Built on the first getAlarmDao call; Kotlin's default lazy is synchronized, so concurrent
     * callers share one instance.
     */
    private val alarmDao = lazy<AlarmDao> { DataStore_Impl(this) }
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // Only calendar_alarms is observed; there are no shadow or view tables.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "calendar_alarms")
    }
    override fun createOpenDelegate(): RoomOpenDelegate {
        return AquavastOpenDelegate(this)
    }
    /**
     * Declares DataStore as a required type converter with no dependencies.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>(
        DataStore::class to emptyList(),
    )
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val autoMigrationSpecClasses: MutableSet<KClass<out AutoMigrationSpec>> = linkedSetOf()
        return autoMigrationSpecClasses
    }
    /**
     * No auto migrations exist, so the spec map is ignored.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val autoMigrations: MutableList<Migration> = mutableListOf()
        return autoMigrations
    }
    override fun getAlarmDao(): AlarmDao = alarmDao.value

    override fun clearAllTables() {
        super.performClear(false, "calendar_alarms")
    }

    /** Lets the open delegate, a separate class, start the tracker when the database opens. */
    internal fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
