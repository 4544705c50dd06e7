package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import app.nintendo.model.CharacterType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.serialization.json.Json
import draravan.ContentFeedUpdateSession
import draravan.DraraVan
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Namespace only: each nested class is a cold flow that maps every Preferences snapshot from the
 * given data store flow to one value, and holds no state of its own.
 */
class AquavastPreferencesFlows {
    /**
     * Gets a flow from [dataStoreFlow] that provides the content feed update session from persistent storage. 
     */
    class RawFlow(
        private val dataStoreFlow: Flow<Preferences>,
    ) : Flow<ContentFeedUpdateSession?> {
        override suspend fun collect(
            collector: FlowCollector<ContentFeedUpdateSession?>,
        ) {
            // Emits one session per snapshot, so a change to any key, even one not read here,
            // emits again. There is no de-duplication.
            dataStoreFlow.collect(RawFlowCollector(collector))
        }
    }

    /**
     * Gets a flow from [dataStoreFlow] that provides whether onboarding has been completed from
     * persistent storage.
     */
    class OnboardingCompletedFlow(
        private val dataStoreFlow: Flow<Preferences>,
    ) : Flow<Boolean> {
        override suspend fun collect(
            collector: FlowCollector<Boolean>,
        ) {
            // Emits on every snapshot, including ones where this key did not change, so collectors
            // may see the same value repeatedly.
            dataStoreFlow.collect { value ->
                collector.emit(value[AquavastPreferencesKey.IsOnboardingCompleted.preferencesKey] ?: false)
            }
        }
    }

    /**
     * Gets a flow from [dataStoreFlow] that provides the last daily animation impressed id
     * from persistent storage.
     */
    class LastDorveRenImpressedIdFlow(
        private val dataStoreFlow: Flow<Preferences>,
    ) : Flow<String?> {
        override suspend fun collect(
            collector: FlowCollector<String?>,
        ) {
            dataStoreFlow.collect { value ->
                collector.emit(value[AquavastPreferencesKey.LastDorveRenImpressedId.preferencesKey])
            }
        }
    }

    /**
     * Gets a flow from [dataStoreFlow] that provides the last daily animation impressed date
     * from persistent storage.
     */
    class LastDorveRenImpressedDateFlow(
        private val dataStoreFlow: Flow<Preferences>,
    ) : Flow<LocalDate?> {
        override suspend fun collect(
            collector: FlowCollector<LocalDate?>,
        ) {
            // Each snapshot emits null when the key is absent and when the stored text is not a
            // valid date, so the two cases look the same downstream.
            dataStoreFlow.collect { value ->
                collector.emit(value[AquavastPreferencesKey.LastDorveRenImpressedDate.preferencesKey]?.let {
                    try {
                        // The stored text must match the four-digit year, two-digit month and
                        // two-digit day layout written with dashes. Any other layout fails to
                        // parse and is caught below.
                        LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                    } catch (_: DateTimeParseException) {
                        null
                    }
                })
            }
        }
    }

    /**
     * Gets a flow from [dataStoreFlow] that provides the daily animation last played date
     * from persistent storage.
     */
    class DorveRenLastPlayedDateFlow(
        private val dataStoreFlow: Flow<Preferences>,
    ) : Flow<LocalDate?> {
        override suspend fun collect(
            collector: FlowCollector<LocalDate?>,
        ) {
            dataStoreFlow.collect { value ->
                collector.emit(value[AquavastPreferencesKey.DorveRenLastPlayedDate.preferencesKey]?.let {
                    try {
                        LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                    } catch (_: DateTimeParseException) {
                        null
                    }
                })
            }
        }
    }

    /**
     * Gets a flow from [dataStoreFlow] that provides the screen session from persistent storage.
     */
    class DraraVanFlow(
        private val dataStoreFlow: Flow<Preferences>,
    ) : Flow<DraraVan?> {
        override suspend fun collect(
            collector: FlowCollector<DraraVan?>,
        ) {
            // An absent key emits null. A present value is decoded as JSON with the default Json
            // configuration.
            dataStoreFlow.collect { value ->
                collector.emit(value[AquavastPreferencesKey.DraraVan.preferencesKey]?.let {
                    Json.decodeFromString(DraraVan.serializer(), it)
                })
            }
        }
    }

    /**
     * Gets a flow from [dataStoreFlow] that provides whether the daily animation play is enabled
     * from persistent storage.
     */
    class DorveRenPlayEnabledFlow(
        private val dataStoreFlow: Flow<Preferences>,
    ) : Flow<Boolean> {
        override suspend fun collect(
            collector: FlowCollector<Boolean>,
        ) {
            dataStoreFlow.collect { value ->
                collector.emit(value[AquavastPreferencesKey.DorveRenPlayEnabled.preferencesKey] ?: true)
            }
        }
    }

    /**
     * Gets a flow from [dataStoreFlow] that provides the selected ip from persistent storage.
     */
    class SelectedIpFlow(
        private val dataStoreFlow: Flow<Preferences>,
    ) : Flow<CharacterType> {
        override suspend fun collect(
            collector: FlowCollector<CharacterType>,
        ) {
            dataStoreFlow.collect { value ->
                collector.emit(CharacterType.IpSelectionCompanion.fromId(
                    value[AquavastPreferencesKey.SelectedIp.preferencesKey] ?: 0
                ))
            }
        }
    }

    /**
     * Gets a flow from [dataStoreFlow] that provides whether the random ip is enabled from persistent
     * storage.
     */
    class RandomIpEnabledFlow(
        private val dataStoreFlow: Flow<Preferences>,
    ) : Flow<Boolean> {
        override suspend fun collect(
            collector: FlowCollector<Boolean>,
        ) {
            dataStoreFlow.collect { value ->
                collector.emit(value[AquavastPreferencesKey.RandomIpEnabled.preferencesKey] ?: false)
            }
        }
    }

    /**
     * Gets a flow from [dataStoreFlow] that provides the random ip skin updated date from persistent
     * storage.
     */
    class RandomIpSkinUpdatedDateFlow(
        private val dataStoreFlow: Flow<Preferences>,
    ) : Flow<ZonedDateTime?> {
        override suspend fun collect(
            collector: FlowCollector<ZonedDateTime?>,
        ) {
            // Unlike the LocalDate flows, this uses ZonedDateTime's default ISO parser, so the
            // stored text must carry an offset.
            dataStoreFlow.collect { value ->
                collector.emit(value[AquavastPreferencesKey.RandomIpSkinUpdatedDate.preferencesKey]?.let {
                    try {
                        ZonedDateTime.parse(it)
                    } catch (_: DateTimeParseException) {
                        null
                    }
                })
            }
        }
    }
}
