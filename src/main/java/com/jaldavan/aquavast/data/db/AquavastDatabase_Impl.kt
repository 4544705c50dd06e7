package com.jaldavan.aquavast.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import data.store.DataStore
import dao.DataStore_Impl
import app.db.AquavastOpenDelegate
import kotlin.reflect.KClass

class AquavastDatabase_Impl : AquavastDatabase() {
    /**
     * Lazy, so DataStore_Impl is built on the first getAlarmDao call and then reused.
     */
    private val alarmDao = lazy<DataStore> { DataStore_Impl(this) }
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // Only the "calendar_alarms" table is tracked, with no shadow or view tables.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "calendar_alarms")
    }
    override fun createOpenDelegate(): RoomOpenDelegate {
        return AquavastOpenDelegate(this)
    }
    /**
     * DataStore needs no type converters.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>(
        DataStore::class to emptyList(),
    )
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val autoMigrationSpecClasses: MutableSet<KClass<out AutoMigrationSpec>> = linkedSetOf()
        return autoMigrationSpecClasses
    }
    /**
     * No auto migrations are created, and no specs are required for them.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val autoMigrations: MutableList<Migration> = mutableListOf()
        return autoMigrations
    }
    override fun getAlarmDao(): DataStore = alarmDao.value
}
