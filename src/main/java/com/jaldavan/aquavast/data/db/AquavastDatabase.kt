package com.jaldavan.aquavast.data.db

import androidx.room.RoomDatabase
import data.store.DataStore

abstract class AquavastDatabase : RoomDatabase(){
    /**
     * AquavastDatabase_Impl returns one shared instance from this.
     */
    abstract fun getAlarmDao(): DataStore
}
