/*
 * Forwards reaction-feedback analytics events to the native analytics service. The first emit
 * installs one shared flow in activeFlow and starts its collector; nothing here resets activeFlow,
 * so later calls reuse it. Each emit captures player state in its own coroutine and pushes an
 * EventItem into the flow, and the collector waits for a non-null current account before calling
 * sendEvent.
 */
package app.analytics

import analytics.AnalyticsPayload
import app.playerstate.PlayerState
import app.playerstate.PlayerStateProvider
import app.calendar5.ContentsRepository
import repository.NpfRepository
import com.jaldavan.npf.sdk.analytics.AnalyticsServiceNative
import com.jaldavan.npf.sdk.analytics.ResettableIdType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.json.JSONObject
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import dagger.Lazy
import timber.log.Timber

class ReactionFeedbackEmitter(
        private val applicationCoroutineScope: CoroutineScope,
        private val dispatcher: CoroutineDispatcher,
        private val analyticsServiceNativeLazy: Lazy<AnalyticsServiceNative>,
        private val playerStateCreator: PlayerStateProvider,
        private val npfRepository: NpfRepository,
        private val contentRepository: ContentsRepository,
) : EventSink {
    /**
     * Holder whose reference is swapped atomically, so the flow is published in one step.
     */
    inner class ActiveFlow {
        lateinit var eventItemFlow: MutableSharedFlow<EventItem>
    }

    /**
     * encodeDefaults makes properties left at their default values appear in the encoded payload
     * and player state.
     */
    private val json = Json {
        encodeDefaults = true
    }

    /**
     * Null until the first emit; the only transition is from null to an installed ActiveFlow.
     */
    private val activeFlow = AtomicReference<ActiveFlow?>(null)

    data class EventItem(
            val eventCategory: EventCategory,
            val eventId: AnalyticsEventType,
            val payload: AnalyticsPayload?,
            val playerState: PlayerState,
    )

    /**
     * Returns without waiting: collector setup and delivery run in launched coroutines, so items
     * may reach the flow in a different order than the calls.
     */
    override fun emit(eventId: AnalyticsEventType, payload: AnalyticsPayload?) {
        val eventCategory = EventCategory.REACTION_FEEDBACK

        val newActiveFlow = ActiveFlow()
        // The flow is set before compareAndSet publishes it, so a losing caller never reads it
        // unset; only the thread whose compareAndSet wins starts its collector.
        newActiveFlow.eventItemFlow = MutableSharedFlow(
                replay = 0,
                extraBufferCapacity = 1000,
                onBufferOverflow = BufferOverflow.DROP_LATEST)
        while (true) {
            if (activeFlow.compareAndSet(null, newActiveFlow)) {
                applicationCoroutineScope.launch(dispatcher) {
                    // Each event waits until a Nintendo Account is available before it is sent
                    newActiveFlow.eventItemFlow.collect { eventItem ->
                        npfRepository.getCurrentNintendoAccount().first { it != null }
                        sendEvent(eventItem)
                    }
                }

                break
            } else {
                // A failed compareAndSet means another call installed its flow, so this one is
                // discarded without a collector.
                if (activeFlow.get() != null) {
                    break
                } else {
                    continue
                }
            }
        }

        applicationCoroutineScope.launch(dispatcher) {
            val playerState = playerStateCreator.provide()

            val eventItem =
                    EventItem(
                            eventCategory = eventCategory,
                            eventId = eventId,
                            payload = payload,
                            playerState = playerState,
                    )

            val currentActiveFlow = activeFlow.get()

            if (currentActiveFlow != null) {
                Timber.tag("AquavastAnalytics")
                Timber.d("emit: $eventItem")
                currentActiveFlow.eventItemFlow.emit(eventItem)
            }
        }
    }

    internal suspend fun sendEvent(eventItem: EventItem) {
        val transmissionPolicy = eventItem.eventId.policy

        // True means skip: ALWAYS sends unconditionally, while the other policy drops the event
        // whenever fetchConfig() returns true.
        val remoteSettings = when (transmissionPolicy) {
            TransmissionPolicy.ALWAYS -> false

            TransmissionPolicy.ENABLED_FOR_REMOTE_SETTINGS -> contentRepository.fetchConfig()
        }

        if (remoteSettings) {
            return
        }

        // RawPayload supplies its own event name and a string payload; a blank string such as "  "
        // becomes null, so no payload object is sent.
        val (eventName, payloadPayload) = if (eventItem.payload is AnalyticsPayload.RawPayload) {
            val (realEventId, realPayload) = eventItem.payload
            realEventId to (if (realPayload.isBlank()) null else realPayload)
        } else {
            // Other payloads are JSON-encoded under the event type's own name; a null payload
            // stays null.
            val payloadPayload = eventItem.payload?.let { json.encodeToString(it) }

            eventItem.eventId.eventName to payloadPayload
        }

        val playerStatePayload = json.encodeToString(eventItem.playerState)

        Timber.tag("AquavastAnalytics")
        Timber.d(
                """
                |enqueue(
                |    event_category = reaction_feedback,
                |    event_id = $eventName,
                |    payload = $payloadPayload,
                |    playerState = $playerStatePayload
                |)
                """.trimMargin())

        try {
            val analyticsService = analyticsServiceNativeLazy.get()
            val resettableIdTypes = listOf(
                    ResettableIdType.TARGET_MARKETING,
                    ResettableIdType.INTERNAL_ANALYSIS)
            // JSONObject throws if either string is not a JSON object, which the catch below
            // absorbs.
            val payloadJson = payloadPayload?.let { JSONObject(it) }
            analyticsService.enqueueResettableIdEvent(
                    "reaction_feedback",
                    eventName,
                    resettableIdTypes,
                    JSONObject(playerStatePayload),
                    payloadJson,
            )
        } catch (thr: Throwable) {
            // Cancellation is rethrown so the collector's coroutine still stops when the scope is
            // cancelled.
            if (thr is CancellationException) {
                throw thr
            }

            // Any other failure is logged and swallowed, so the collector goes on to later items.
            Timber.tag("AquavastAnalytics")
            Timber.e(thr, "Exception thrown by enqueueResettableIdEvent")
        }
    }
}
