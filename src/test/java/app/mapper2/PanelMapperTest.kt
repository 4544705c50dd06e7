package app.mapper2

import app.calendar5.signedInClient
import android.app.Application
import app.api.AuthApi
import app.api.ContentsApi
import app.codec.RetrofitClient
import app.content2.ContentData
import app.content2.ContentPanelAssetType
import app.content2.ContentSection
import app.content2.LinkEventSchedule
import app.feed.StandInBackend
import app.net.model.PostAuthLoginRequest
import app.net.model.PostAuthLoginResponse
import app.net.response.unwrap
import java.time.Instant
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home feed as the backend stand-in serves its seed contents, mapped into the feed's content model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PanelMapperTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun homeFeedBecomesContentData() = runBlocking {
        val client = signedInClient("device-feed")
        val api = RetrofitClient("http://localhost:8080/", client, 12).create(ContentsApi::class.java)

        val feed = PanelMapper.toPanelResponse(api.getHomeContents("en-US", includeHidden = null, favoriteIpId = null))

        assertEquals(listOf("c-001", "c-002", "c-003", "c-004"), feed.items.map { it.contentId })
        assertTrue(feed.items.all { it.sectionType == ContentSection.SectionType.NORMAL })
        // The cast throws ClassCastException, failing the test, if the first item is mapped to
        // another ContentData kind.
        val first = feed.items[0].content as ContentData.Image
        // opened_at is epoch seconds; an empty group id means no group.
        assertEquals(Instant.ofEpochSecond(1796083200), first.openedAt)
        assertNull(first.contentGroup)
        assertEquals(ContentData.TitleColor.WHITE, first.titleColor)
        assertEquals(LinkEventSchedule.SingleEventSchedule("e-001"), feed.items[1].content.linkEventSchedule)
        assertEquals(ContentPanelAssetType.MOVIE, feed.items[2].content.panelAsset.type)
        assertNull(feed.onboardingContent)
        assertNull(feed.bannerContent)
    }
}
