package app.calendar5

/**
 * Clears stored calendar data.
 */
class ClearCacheJob(private val store: CalendarRepository2) {

    /**
     * Clears the value kept in the preference data store.
     */
    suspend fun clearCache() {
        // Saving null clears the stored date. cachedDays is left untouched.
        store.preferenceDataStore.saveDate(null)
    }
}
