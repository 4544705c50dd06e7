package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences
import app.content2.FeatureState

class SetMovieContentAutoPlay(private val autoPlayState: FeatureState) {
    suspend operator fun invoke(mutablePreferences: MutablePreferences) {
        // Any state other than Disabled, including TemporaryEnabled, stores true.
        mutablePreferences[AquavastPreferencesKey.IsMovieContentAutoPlayEnabled.instance.preferencesKey] =
            autoPlayState !is FeatureState.Disabled
        if (autoPlayState is FeatureState.TemporaryEnabled) {
            val epochSecond = autoPlayState.expiresAt.epochSecond
            mutablePreferences[AquavastPreferencesKey.MovieContentAutoPlayExpiresAt.instance.preferencesKey] =
                epochSecond
        } else {
            // Removed so a stale expiry from an earlier temporary state cannot outlive it.
            mutablePreferences.remove(AquavastPreferencesKey.MovieContentAutoPlayExpiresAt.instance.preferencesKey)
        }
    }
}
