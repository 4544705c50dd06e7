/*
 * Drives the content page end to end under Robolectric. A playback service instance is created
 * with no-op analytics, a fixed pending intent and a fresh SimpleCache, then registered so that
 * binding to it returns its own binder. The test turns the seed's c-003 content into a
 * ContentData.Movie, builds the page model from it, and renders ContentPage with a
 * PlaybackSessionViewModel. It then waits until the session's controller holds one item. Setup has
 * to run before the page composes, because the page's controller binds to the service registered
 * there.
 */
package app.contentdetail

import analytics.AnalyticsPayload
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsEventType
import app.analytics.EventSink
import app.content.route.ContentCategory
import app.content2.ContentData
import app.feed.SignedInGraph
import app.feed.idleUntil
import app.feed.StandInScreen
import app.playback.PlaybackRequest
import com.jaldavan.aquavast.feature.content.ContentPlaybackService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn
import java.io.File

/**
 * A movie content as the contents repository hands it out opens on its VOD page, and the page
 * plays the movie in the playback service (through the session's media controller) full screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentPageTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val standIn = BackendStandIn()

    @get:Rule
    val screen = StandInScreen(standIn)
    private val rule = screen.compose
    private val scope = screen.backend.scope
    private val service = Robolectric.buildService(ContentPlaybackService::class.java)
    private lateinit var cache: SimpleCache

    /** The service as the graph injects it, bound for the page's media controller. */
    @Before
    fun startPlaybackService() {
        // The fields are assigned before create() calls onCreate, so the service starts with them
        // already in place.
        service.get().apply {
            injected = true
            aquavastAnalytics = object : EventSink {
                override fun emit(eventId: AnalyticsEventType, payload: AnalyticsPayload?) {}
            }
            contentDetailNavigator = object : PendingIntentFactory {
                override fun createPendingIntent(context: Context, contentId: String): PendingIntent =
                    PendingIntent.getActivity(context, 1, Intent(Intent.ACTION_VIEW), PendingIntent.FLAG_IMMUTABLE)
            }
            // SimpleCache allows one instance per folder at a time, so this one must be released
            // in tearDown before the next test builds another on the same exoplayer folder.
            cache = SimpleCache(File(context.cacheDir, "exoplayer"), NoOpCacheEvictor(), StandaloneDatabaseProvider(context))
            simpleCache = cache
        }
        service.create()
        // Robolectric hands this binder to any bindService call for the service's component, so
        // the page's media controller connects to this very service instance.
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, ContentPlaybackService::class.java),
            service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE)),
        )
    }

    @After
    fun tearDown() {
        service.destroy()
        cache.release()
    }

    @Test
    fun aMoviePagePlaysItsMovieInThePlaybackService() {
        val graph = SignedInGraph("device-content-page", scope)
        // The seed serves its movie c-003 with the image content type; the page gets it as the movie it is.
        val movie = with(runBlocking { graph.contents.setDownloaded("c-003", false) }.content) {
            // The positional arguments copy the fetched content's fields and add a video URL that
            // standIn serves for c-003.
            ContentData.Movie(
                id, panelAsset, titleColor, middleText, isRead, categoryColor, category, title, iconUrl, contentGroup,
                tags, shopInfos, linkEventSchedule, isFavorite, panelUrl, openedAt, isNews, isReadInNewsPage, browsedAt,
                musicUrl, isScreenCaptureAllowed, "${standIn.baseUrl}movies/c-003.mp4", false, 1280, 720, "", null, null,
                isShareable, shareUrl, shareText, clippedThumbnailImageUrl,
            )
        }
        // create picks the page model from the content's type; the assertion checks that a movie
        // yields the VOD screen model.
        val page = ContentUiModel.create(movie, null, false, graph.clock, graph.locale, context)
        assertTrue(page is ContentUiModel.PlayableContentUiModel.VodScreenUiModel)

        val session = PlaybackSessionViewModel(scope, PlaybackRequest(context, Dispatchers.Unconfined))
        var fullScreen = false
        rule.setContent {
            // The fourth callback is the full-screen one; it records the flag the page passes, so
            // the test can check that the page went full screen.
            ContentPage(page, ContentCategory.UNSPECIFIED, true, {}, {}, {}, { fullScreen = it }, session)
        }
        // Polls, with a limit of 10_000, until the controller reports one media item, the sign
        // that the page has handed the movie to the service.
        idleUntil(10_000) { session.playbackState.value?.mediaItemCount == 1 }

        // This is non-null once the wait above has seen a controller with one item.
        val controller = session.playbackState.value!!
        assertEquals("Behind the scenes", controller.currentMediaItem?.mediaMetadata?.title.toString())
        assertTrue(controller.playWhenReady)
        assertTrue(session.playbackStarted)
        assertTrue(fullScreen)
        // The controller is released here, before tearDown destroys the service, so its connection
        // ends while the service still exists.
        controller.release()
    }
}
