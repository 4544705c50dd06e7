/*
 * Runs the playback service under Robolectric with one media item, c1, set through a
 * MediaController. It then checks two pieces that talk to the service: ContentPlaybackSource,
 * which reports whether the content in the service is muted, and PlaybackSessionViewModel, which
 * empties the service's session when it is cleared after playback started. Setup creates the
 * service with no-op analytics, a fixed pending intent and a SimpleCache, registers its binder for
 * bindService, waits on the main looper for the controller to connect, and loads the item. Because
 * replies cross the main looper, the tests turn it by hand with idle() and await().
 */
package app.contentdetail

import analytics.AccessSessionId
import analytics.AnalyticsPayload
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsEventType
import app.analytics.EventSink
import app.feed.awaitMain
import app.playback.PlaybackRequest
import com.jaldavan.aquavast.feature.content.ContentPlaybackService
import com.jaldavan.aquavast.feature.content.ContentPlaybackService.ContentPlaybackRequest
import com.jaldavan.aquavast.feature.content.ContentPlaybackSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import java.io.File

/**
 * The content page's playback pieces as the application graph builds them (binding 70
 * ContentPlaybackSource, ViewModel binding PlaybackSessionViewModel) against the running
 * playback service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaybackSessionViewModelTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private lateinit var cache: SimpleCache
    private lateinit var serviceController: ServiceController<ContentPlaybackService>
    private lateinit var controller: MediaController

    /**
     * Each request puts the content id into its image and movie URLs, so requests for different
     * ids differ in their media as well as in their id.
     */
    private fun request(contentId: String) = ContentPlaybackRequest(
        contentId, "https://img.example/$contentId.png", "Title", null, null,
        "https://movie.example/$contentId.mp4", "", false, false, AccessSessionId("s1"),
    )

    /**
     * Robolectric's main looper runs posted work only when turned; this runs everything due now,
     * which the controller and service callbacks need in order to be delivered.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun startServiceWithContent() {
        serviceController = Robolectric.buildService(ContentPlaybackService::class.java)
        val service = serviceController.get()
        service.injected = true
        service.aquavastAnalytics = object : EventSink {
            override fun emit(eventId: AnalyticsEventType, payload: AnalyticsPayload?) {}
        }
        service.contentDetailNavigator = object : PendingIntentFactory {
            override fun createPendingIntent(context: Context, contentId: String): PendingIntent =
                PendingIntent.getActivity(context, 1, Intent(Intent.ACTION_VIEW), PendingIntent.FLAG_IMMUTABLE)
        }
        cache = SimpleCache(File(context.cacheDir, "exoplayer"), NoOpCacheEvictor(), StandaloneDatabaseProvider(context))
        service.simpleCache = cache
        serviceController.create()
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, ContentPlaybackService::class.java),
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE)),
        )
        val future = ContentPlaybackService.buildMediaController(context)
        // The connection completes on the main looper: a get() before it is done would block it for good.
        awaitMain("the media controller's connection to the playback service") { future.isDone }
        // get() returns at once here, because isDone was seen true.
        controller = future.get()
        // From here on the service holds c1: the mute checks ask about c1, and the clearing test
        // expects one item before anything is cleared.
        controller.setMediaItem(request("c1").toMediaItem(context))
        idle()
    }

    @After
    fun tearDown() {
        // The controller is released before the service is destroyed, and the cache last, so the
        // next test can open a SimpleCache on the same folder.
        controller.release()
        serviceController.destroy()
        cache.release()
    }

    /** Runs [block] on the test thread, turning the main looper until it has finished. */
    private fun <T> await(block: suspend () -> T): T {
        // Unconfined runs block on the test thread up to its first suspension, and each later
        // resumption happens inside idle(); that is why the loop turns the looper up to 50 times
        // while the job is active. If block has not finished after those turns, result is still
        // null and the !! throws. An exception from block is kept by runCatching and rethrown here
        // by getOrThrow.
        var result: Result<T>? = null
        val job = CoroutineScope(Dispatchers.Unconfined).launch { result = runCatching { block() } }
        repeat(50) { if (job.isActive) idle() }
        return result!!.getOrThrow()
    }

    @Test
    fun playbackSourceTellsTheMuteStateOfTheContentPlayingInTheService() {
        val source = ContentPlaybackSource(context)
        // At the controller's default volume the service's c1 is not muted, so the source answers
        // false.
        assertEquals(false, await { source(request("c1")) })

        // Volume 0 is sent to the service through the controller, and idle() lets it arrive before
        // the next question.
        controller.volume = 0f
        idle()
        assertEquals(true, await { source(request("c1")) })
        // Another content than the one in the service: no answer.
        assertEquals(null, await { source(request("c2")) })
    }

    @Test
    fun clearingThePageAfterPlaybackStartedEmptiesTheServiceSession() {
        val store = ViewModelStore()
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PlaybackSessionViewModel(
                CoroutineScope(Dispatchers.Unconfined), PlaybackRequest(context, Dispatchers.Unconfined),
            ) as T
        }
        val viewModel = ViewModelProvider(store, factory)[PlaybackSessionViewModel::class.java]
        // Clearing the store calls onCleared on the view model it holds, while playbackStarted is
        // still false.
        store.clear()
        repeat(20) { idle() }
        // Not started: the service keeps its item.
        assertEquals(1, controller.mediaItemCount)

        // The store is empty after clear(), so the provider asks the factory for a new instance.
        val started = ViewModelProvider(store, factory)[PlaybackSessionViewModel::class.java]
        started.playbackStarted = true
        store.clear()
        // Repeated turns give the removal time to reach the service and come back to the
        // controller.
        repeat(20) { idle() }
        assertEquals(0, controller.mediaItemCount)
        // The first, unstarted view model ends with no controller state either.
        assertEquals(null, viewModel.playbackState.value)
    }
}
