/*
 * Exposes a Preferences flow as a flow of skin-selection backup lists; every collect wraps the
 * caller's collector in a new SkinSelectionBackupCollector, so decoding happens once per upstream
 * snapshot.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import core.model.skin.IpSkinSelectionBackupData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SkinSelectionBackupFlow(
    private val upstream: Flow<Preferences>,
) : Flow<List<IpSkinSelectionBackupData>> {
    override suspend fun collect(collector: FlowCollector<List<IpSkinSelectionBackupData>>) {
        upstream.collect(
            SkinSelectionBackupCollector(
                collector,
            ),
        )
    }
}
