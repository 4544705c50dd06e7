/*
 * Drives ContentPlaybackService under Robolectric, with test doubles standing in for its analytics
 * sink, its detail-page intent factory and its media cache. startService builds the service, sets
 * those fields, creates it and registers its session binder so that a MediaController can bind
 * within the process. tearDown destroys the service and then releases the cache. One test checks
 * what a bound controller sees for a disabled item and for the content-change command. The other
 * feeds play-state changes to a PlayerEventListener and reads the analytics events recorded in
 * emitted.
 */
package com.jaldavan.aquavast.feature.content

import analytics.AccessSessionId
import analytics.AnalyticsPayload
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsEventType
import app.analytics.EventSink
import app.contentdetail.PendingIntentFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import java.io.File

/**
 * A media controller built by ContentPlaybackService.buildMediaController binds to the service and
 * drives its session: the playback request rides in the item, the content-change command answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentPlaybackServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Every event the service emits is appended here in order, so the tests can compare the whole
     * sequence. JUnit builds a new instance for each test, so the list starts empty every time.
     */
    private val emitted = mutableListOf<Pair<AnalyticsEventType, AnalyticsPayload?>>()
    /**
     * startService creates a new cache each time and tearDown releases it. A second SimpleCache
     * cannot open the same folder while an earlier one is still unreleased.
     */
    private lateinit var cache: SimpleCache
    private lateinit var serviceController: ServiceController<ContentPlaybackService>

    private fun startService(): ContentPlaybackService {
        serviceController = Robolectric.buildService(ContentPlaybackService::class.java)
        val service = serviceController.get()
        // What the application graph injects (ServiceInjector) is set here before onCreate.
        service.injected = true
        service.aquavastAnalytics = object : EventSink {
            override fun emit(eventId: AnalyticsEventType, payload: AnalyticsPayload?) {
                emitted += eventId to payload
            }
        }
        service.contentDetailNavigator = object : PendingIntentFactory {
            // Every content id maps to the same immutable activity intent. Neither test opens it.
            override fun createPendingIntent(context: Context, contentId: String): PendingIntent =
                PendingIntent.getActivity(context, 1001, Intent(Intent.ACTION_VIEW), PendingIntent.FLAG_IMMUTABLE)
        }
        cache = SimpleCache(File(context.cacheDir, "exoplayer"), NoOpCacheEvictor(), StandaloneDatabaseProvider(context))
        service.simpleCache = cache
        serviceController.create()
        // The binder comes from onBind with the session service action. Registering it for the
        // service's component lets the bind made by buildMediaController reach this instance
        // without a real system binding.
        val binder = service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        shadowOf(context as Application).setComponentNameAndServiceForBindService(
            ComponentName(context, ContentPlaybackService::class.java), binder,
        )
        return service
    }

    @After
    fun tearDown() {
        serviceController.destroy()
        // The cache is released after destroy, so the service has finished with it before it is
        // closed.
        cache.release()
    }

    @Test
    fun controllerSendsDisabledContentAndContentChangeCommand() {
        startService()
        val future = ContentPlaybackService.buildMediaController(context)
        // The connection completes on the main looper. Idling the looper first means get() returns
        // instead of waiting.
        shadowOf(Looper.getMainLooper()).idle()
        val controller: MediaController = future.get()

        val request = ContentPlaybackService.ContentPlaybackRequest(
            contentId = "c1", thumbnailUrl = "https://img.example/c1.png", title = "Title",
            category = "Drama", middleText = null, movieUrl = "https://movie.example/c1.mp4",
            movieToken = "", isEnabled = false, isStreamingContent = false,
            contentAccessSessionId = AccessSessionId("s1"),
        )
        // The request travels inside the media item. Its isEnabled = false is what the command
        // checks below depend on.
        controller.setMediaItem(request.toMediaItem(context))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, controller.mediaItemCount)

        // Disabled content: the session's player hides its transport controls.
        assertFalse(controller.isCommandAvailable(Player.COMMAND_PLAY_PAUSE))
        assertTrue(controller.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM))
        assertEquals("Title", controller.mediaMetadata.title.toString())

        val result = controller.sendCustomCommand(
            SessionCommand("COMMAND_NOTIFY_CONTENT_WILL_CHANGE", Bundle.EMPTY), Bundle.EMPTY,
        )
        // The command's result is delivered on the main looper, so the looper is idled before the
        // future is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SessionResult.RESULT_SUCCESS, result.get().resultCode)
        // Nothing was playing, so no movie end is sent.
        assertTrue(emitted.isEmpty())
        controller.release()
    }

    @Test
    fun resumedMovieSendsOneStartAndNothingWhileContentChanges() {
        val service = startService()
        // The player is wrapped with service.MonthBuilder around a plain ExoPlayer. The listener
        // is then called directly rather than through real playback.
        val player = service.MonthBuilder(ExoPlayer.Builder(context).build())
        val listener = PlayerEventListener(service, player)
        player.setMediaItem(
            ContentPlaybackService.ContentPlaybackRequest(
                "c1", "https://img.example/c1.png", "Title", null, null, "https://movie.example/c1.mp4",
                "token", true, false, AccessSessionId("s1"),
            ).toMediaItem(context),
        )
        shadowOf(Looper.getMainLooper()).idle()

        // Playing again from position 0 counts as a playback start; the saved position is used once.
        service.playbackState = ContentPlaybackService.ContentPlaybackTrackingState(lastPositionBeforePlay = 0L)
        listener.onIsPlayingChanged(true)
        // The second true adds no event. The first call cleared lastPositionBeforePlay to null
        // (asserted below), so no saved position is left for the second call.
        listener.onIsPlayingChanged(true)
        assertEquals(
            listOf(AnalyticsEventType.MOVIE_START to AnalyticsPayload.ContentMovieStart("c1", AccessSessionId("s1"), true)),
            emitted,
        )
        assertEquals(null, service.playbackState.lastPositionBeforePlay)

        // While the content is being switched, play-state changes send nothing.
        service.playbackState = service.playbackState.copy(isTransitioning = true)
        listener.onIsPlayingChanged(false)
        // With isTransitioning set, the stop sends nothing, so the count stays at the single
        // start.
        assertEquals(1, emitted.size)
        // The player is released here because tearDown only destroys the service and the cache.
        player.release()
    }
}
