package com.jaldavan.aquavast.data.db

import androidx.room.RoomDatabase
import app.dao.AlarmDao

abstract class AquavastDatabase : RoomDatabase(){
    /**
     * AquavastDatabase_Impl returns one shared instance from this.
     */
    abstract fun getAlarmDao(): AlarmDao

    /** The name the application graph reads the DAO by. */
    fun alarmDao(): AlarmDao = getAlarmDao()
}
