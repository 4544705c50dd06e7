/*
 * Persists the movie auto-play state in two keys. The enabled flag is true for every FeatureState
 * except Disabled, and the expiry in epoch seconds is kept only for TemporaryEnabled.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences
import app.content2.FeatureState

class SetMovieContentAutoPlay(private val autoPlayState: FeatureState) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(mutablePreferences: MutablePreferences) {
        mutablePreferences[AquavastPreferencesKey.IsMovieContentAutoPlayEnabled.preferencesKey] =
            autoPlayState !is FeatureState.Disabled
        if (autoPlayState is FeatureState.TemporaryEnabled) {
            val epochSecond = autoPlayState.expiresAt.epochSecond
            mutablePreferences[AquavastPreferencesKey.MovieContentAutoPlayExpiresAt.preferencesKey] =
                epochSecond
        } else {
            // Removing the expiry for any other state stops an old temporary expiry from outliving
            // the state that set it.
            mutablePreferences.remove(AquavastPreferencesKey.MovieContentAutoPlayExpiresAt.preferencesKey)
        }
    }
}
