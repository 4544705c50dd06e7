/*
 * Writes false to the ask-before-hiding-official-event flag. It takes no parameter, so this action
 * can never set the flag back to true.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetShouldAskBeforeToHideOfficialEvent : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(mutablePreferences: MutablePreferences) {
        mutablePreferences[AquavastPreferencesKey.ShouldAskBeforeToHideOfficialEvent.preferencesKey] =
            false
    }
}
