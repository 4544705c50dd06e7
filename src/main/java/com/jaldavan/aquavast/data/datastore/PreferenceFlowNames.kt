package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/*
 * Flows over single entries of the preferences store. AquavastPreferencesDataStore imports several
 * of them under the names its getters carry (see its imports).
 */

/**
 * Whether the dialog about favorite contents has been opened; false until loadList has marked it.
 */
class HasOpenedAboutFavoriteContentDialogFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> by (
    upstream.map { preferences ->
        preferences[AquavastPreferencesKey.HasOpenedAboutFavoriteContentDialog.preferencesKey] ?: false
    }
)

/** Whether the news list shows favorites only; false until setNotifications has written it. */
class NewsFavoriteOnlyFilterFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> by (
    upstream.map { preferences ->
        preferences[AquavastPreferencesKey.NewsFavoriteOnlyFilterEnabled.preferencesKey] ?: false
    }
)
