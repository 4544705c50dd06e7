/*
 * Replaces the stored set of invisible calendar ids within a preferences edit.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Saves ids of invisible calendars
 */
internal suspend fun MutablePreferences.saveInvisibleCalendarIds(invisibleCalendarIds: Set<String>) {
    // Overwrites the whole set; it does not merge with earlier ids.
    this[AquavastPreferencesKey.InvisibleCalendarIds.preferencesKey] = invisibleCalendarIds
}
