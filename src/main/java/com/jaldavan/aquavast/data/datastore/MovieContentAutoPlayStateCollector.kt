/*
 * Combines the stored movie auto-play switch and its optional expiry in each Preferences snapshot
 * into a FeatureState for the wrapped collector. The switch alone decides whether anything is set;
 * the expiry only separates permanent from temporary enablement. One value, possibly null, is
 * emitted per snapshot.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import app.content2.FeatureState
import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector

class MovieContentAutoPlayStateCollector(
    private val collector: FlowCollector<FeatureState?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val isEnabled = value[
            AquavastPreferencesKey
                .IsMovieContentAutoPlayEnabled
                .preferencesKey,
        ]
        // An expiry stored without the switch is ignored, and the result is still null.
        if (isEnabled != null) {
            // The expiry is kept as epoch seconds; it is converted to an Instant but not compared
            // with the current time here, so a past expiry still yields TemporaryEnabled.
            val expiresAt = value[
                AquavastPreferencesKey
                    .MovieContentAutoPlayExpiresAt
                    .preferencesKey,
            ]?.let(Instant::ofEpochSecond)
            // Order matters: a disabled switch wins even if an expiry is stored.
            val featureState = when {
                // 動画再生スイッチが無効のとき
                isEnabled.not() -> FeatureState.Disabled

                // 有効期限なし
                expiresAt == null -> FeatureState.PermanentlyEnabled

                // 有効期限あり
                else -> FeatureState.TemporaryEnabled(
                    expiresAt = expiresAt,
                )
            }
            collector.emit(featureState)
        } else {
            // 未設定のときはnullを流す
            collector.emit(null)
        }
    }
}
