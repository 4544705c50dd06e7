package announcement

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ActivityScenario
import app.di.AppComponent2
import app.feed.StandInBackend
import com.jaldavan.aquavast.AquavastApplication
import com.jaldavan.aquavast.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * An announcement's link (the home_top link a notification's tap opens, NotificationNavigation's)
 * starts the real MainActivity on the announcement's page, which the backend then holds read.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AnnouncementLinkTest {
    private val backend = StandInBackend(BackendStandIn())
    private var scenario: ActivityScenario<MainActivity>? = null

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app.feed.ProcessInForeground()).around(backend).around(app.feed.SignedInUser(backend, "device-announcement-link"))

    @After
    fun close() {
        scenario?.close()
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anAnnouncementsLinkOpensItsPageAndMarksItRead() {
        val page = "${backend.standIn.baseUrl}pages/wallpapers.html"
        val link = Uri.parse("https://links.example/home_top").buildUpon()
            .appendQueryParameter("announcement_detail_id", "a-003")
            .appendQueryParameter("announcement_detail_url", page)
            .appendQueryParameter("announcement_detail_browsing_type", "WEB_VIEW")
            .build()
        val app = RuntimeEnvironment.getApplication()
        scenario = ActivityScenario.launch(Intent(Intent.ACTION_VIEW, link).setClass(app, MainActivity::class.java))
        var loaded = emptyList<String?>()
        for (i in 0 until 400) {
            scenario!!.onActivity { loaded = webViews(it.window.decorView).map { v -> shadowOf(v).lastLoadedUrl } }
            if (page in loaded) break
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertEquals(listOf(page), loaded)
        // The backend counts it read (the graph's repository, as the settings row asks it): two of three left.
        val repository = (app as AquavastApplication).generatedComponent().let { it as AppComponent2 }.calendarRepository4.get()
        for (i in 0 until 200) {
            if (runBlocking { repository.syncCalendars() } == 2L) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(2L, runBlocking { repository.syncCalendars() })
    }
}
