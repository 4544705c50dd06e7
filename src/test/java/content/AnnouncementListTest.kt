package content

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.os.Handler
import android.os.Message
import com.jaldavan.aquavast.feature.core.content.share.receiver.ShareBroadcastReceiver
import android.os.Looper
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import app.di.AppComponent2
import com.bugsnag.android.Bugsnag
import app.feed.StandInBackend
import app.feed.webViews
import app.nav.BottomBarItem
import com.jaldavan.aquavast.AquavastApplication
import com.jaldavan.aquavast.MainActivity
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * The announcements of a returning signed-in user, from the real MainActivity against the backend
 * and sign-in stand-ins: the settings tab's row counts the unread ones (the backend's count); the
 * list opens a page announcement's page, which the backend then holds read; a link announcement
 * goes to the browser. An event page it links to opens in the app's web view route, whose page
 * gets answers to its favourite (after the about dialog, then at once), sound capture (once the
 * microphone is allowed), runtime permission (answered, or its rationale first), share and coupon requests (a coupon
 * redeemed, listed and consumed by the id redeem answered; an expired coupon or right refused), opens
 * a content from a link or a new window, and saves an image it offers.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AnnouncementListTest {
    private val backend = StandInBackend(BackendStandIn().apply { scheduleDay = LocalDate.now() })
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app.feed.ProcessInForeground()).around(backend).around(app.feed.SignedInUser(backend, "device-announcements")).around(rule)

    /** Lets frames and the backend calls run until [text] shows. */
    private fun awaitText(text: String) {
        rule.mainClock.autoAdvance = false
        repeat(400) {
            if (rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()) return
            rule.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("\"$text\" never showed; shown: " + rule.onAllNodes(hasText("", substring = true), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text })
    }

    private fun tap(text: String) {
        awaitText(text)
        rule.onAllNodes(hasText(text), useUnmergedTree = true).onFirst().performClick()
        // Past the app's click throttle (the looper's clock), so the next tap counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    @Test
    fun theSettingsRowCountsTheUnreadAndAnOpenedPageIsMarkedRead() {
        awaitText("Daily animation")
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.SelectableGroup)))[
            BottomBarItem.SettingTab.index
        ].performClick()
        tap("Announcements (3)")

        // A link announcement opens in the browser.
        tap("Maintenance on Friday")
        val browser = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "${backend.standIn.baseUrl}pages/maintenance.html", browser?.action to browser?.dataString)

        // A page announcement opens its page, and the backend counts it read.
        tap("New wallpapers")
        val page = "${backend.standIn.baseUrl}pages/wallpapers.html"
        for (i in 0 until 200) {
            if (webViews(rule.activity.window.decorView).any { shadowOf(it).lastLoadedUrl == page }) break
            rule.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf(page), webViews(rule.activity.window.decorView).map { shadowOf(it).lastLoadedUrl })
        // The backend counts it read (the graph's repository, as the settings row asks it).
        val repository = (rule.activity.application as AquavastApplication).generatedComponent().let { it as AppComponent2 }.calendarRepository4.get()
        for (i in 0 until 200) {
            if (runBlocking { repository.syncCalendars() } == 2L) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(2L, runBlocking { repository.syncCalendars() })
    }

    /** The web views shown, and what each last loaded. */
    private fun loaded() = webViews(rule.activity.window.decorView).map { it to shadowOf(it).lastLoadedUrl }

    private fun awaitPage(url: String): WebView {
        for (i in 0 until 200) {
            loaded().firstOrNull { it.second == url }?.let { return it.first }
            rule.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("$url never loaded; loaded: ${loaded().map { it.second }}")
    }

    /** The page [view] navigating to [url] itself (a link tapped on it): true when the app took it. */
    private fun follow(view: WebView, url: String): Boolean = shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })

    /** The event page an announcement links to, in the app's web view route. */
    private fun eventPage(): WebView {
        awaitText("Daily animation")
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.SelectableGroup)))[
            BottomBarItem.SettingTab.index
        ].performClick()
        tap("Announcements (3)")
        tap("New wallpapers")
        val page = awaitPage("${backend.standIn.baseUrl}pages/wallpapers.html")

        // The announcement's link to an event asks first; its OK opens the event in the app's web view.
        val event = "${backend.standIn.baseUrl}pages/event.html"
        assertEquals(true, follow(page, event))
        tap("OK")
        return awaitPage(event)
    }

    /** The page's script posting [message] to the app's bridge ("aquavast"). */
    private fun post(page: WebView, message: String) =
        (shadowOf(page).getJavascriptInterface("aquavast") as app.webview.JsBridgeEndpoint).postMessage(message)

    /** Lets frames and the backend calls run until the app has run [answer] on the page. */
    private fun awaitAnswer(page: WebView, answer: String) {
        for (i in 0 until 400) {
            if (shadowOf(page).lastEvaluatedJavascript == answer) return
            rule.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(answer, shadowOf(page).lastEvaluatedJavascript)
    }

    /** Lets frames and the backend calls run until the app has answered request [id] on the page; its answer. */
    private fun answerTo(page: WebView, id: String): String {
        for (i in 0 until 400) {
            shadowOf(page).lastEvaluatedJavascript?.takeIf { it.contains("\"requestId\":\"$id\"") }?.let { return it }
            rule.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("no answer to $id; last: ${shadowOf(page).lastEvaluatedJavascript}")
    }

    private fun userRightId(answer: String) = Regex("\"id\":\"(user-right-[^\"]+)\"").find(answer)!!.groupValues[1]

    @Test
    fun aPageRedeemsACouponListsItsRightAndConsumesItByTheIdRedeemAnswered() {
        val page = eventPage()
        post(page, """{"type":"RequestRedeemCouponCode","requestId":"r1","couponCode":"WALLPAPER-2026"}""")
        val redeemed = answerTo(page, "r1")
        assertTrue(redeemed, redeemed.contains("\"success\":{\"userRight\":") && redeemed.contains("Members' wallpaper"))
        val userRightId = userRightId(redeemed)
        post(page, """{"type":"GetCouponRights","requestId":"g1","rightGroupId":"rg-wallpaper"}""")
        assertTrue(answerTo(page, "g1").contains(userRightId))
        post(page, """{"type":"RequestConsumeCoupon","requestId":"c1","userRightId":"$userRightId","consumeRequestId":"q1"}""")
        val consumed = answerTo(page, "c1")
        assertTrue(consumed, consumed.contains("\"success\":") && consumed.contains(userRightId))
        post(page, """{"type":"RequestConsumeCoupon","requestId":"c2","userRightId":"$userRightId","consumeRequestId":"q2"}""")
        awaitAnswer(page, """window.aquavast._private.onReceiveCallback({"requestId":"c2","error":{"errorCode":"RIGHT_ALREADY_CONSUMED"}});""")
    }

    @Test
    fun anEmptyCodeAnExpiredCouponAndAnExpiredRightAreRefusedWithTheAppsCodes() {
        val page = eventPage()
        post(page, """{"type":"RequestRedeemCouponCode","requestId":"r1","couponCode":""}""")
        awaitAnswer(page, """window.aquavast._private.onReceiveCallback({"requestId":"r1","error":{"errorCode":"INVALID_COUPON_CODE_FORMAT"}});""")
        post(page, """{"type":"RequestRedeemCouponCode","requestId":"r2","couponCode":"AUTUMN-2026"}""")
        awaitAnswer(page, """window.aquavast._private.onReceiveCallback({"requestId":"r2","error":{"errorCode":"COUPON_EXPIRED"}});""")
        // The late coupon still redeems, but its right has lapsed.
        post(page, """{"type":"RequestRedeemCouponCode","requestId":"r3","couponCode":"AUTUMN-LATE"}""")
        val userRightId = userRightId(answerTo(page, "r3"))
        post(page, """{"type":"RequestConsumeCoupon","requestId":"c1","userRightId":"$userRightId","consumeRequestId":"q1"}""")
        awaitAnswer(page, """window.aquavast._private.onReceiveCallback({"requestId":"c1","error":{"errorCode":"RIGHT_EXPIRED"}});""")
    }

    @Test
    fun anAnnouncementsEventLinkOpensTheWebViewWhoseContentLinkOpensTheContent() {
        val eventPage = eventPage()
        // An ordinary link loads in the page; a link to a content's detail opens it.
        assertEquals(false, follow(eventPage, "${backend.standIn.baseUrl}pages/more.html"))
        assertEquals(true, follow(eventPage, "https://content.example/content_detail/c-001"))
        awaitText("Morning at the harbour")
    }

    @Test
    fun aPagesFirstFavouriteIsAnsweredOnceTheAboutDialogIsAccepted() {
        val page = eventPage()
        post(page, """{"type":"SetFavoriteStatus","requestId":"f1","contentId":"c-001","isFavorite":true}""")
        tap("OK")
        awaitAnswer(page, """window.aquavast._private.onReceiveCallback({"requestId":"f1","success":{"isFavorite":true}});""")
        // Once introduced, a favourite is answered without the dialog.
        post(page, """{"type":"SetFavoriteStatus","requestId":"f2","contentId":"c-002","isFavorite":true}""")
        awaitAnswer(page, """window.aquavast._private.onReceiveCallback({"requestId":"f2","success":{"isFavorite":true}});""")
    }

    @Test
    fun aPagesRuntimePermissionIsAnsweredOrFirstExplained() {
        // The camera is allowed; the microphone was refused once (its rationale is due).
        shadowOf(rule.activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        shadowOf(rule.activity.packageManager).setShouldShowRequestPermissionRationale(android.Manifest.permission.RECORD_AUDIO, true)
        val page = eventPage()
        post(page, """{"type":"RequestRuntimePermission","requestId":"p1","permission":"CAMERA"}""")
        awaitAnswer(page, """window.aquavast._private.onReceiveCallback({"requestId":"p1","success":{"isPermitted":true}});""")
        post(page, """{"type":"RequestRuntimePermission","requestId":"p2","permission":"BLUETOOTH"}""")
        awaitAnswer(page, """window.aquavast._private.onReceiveCallback({"requestId":"p2","error":{"errorCode":"ILLEGAL_ARGUMENT"}});""")
        // The microphone's rationale; closed, the page hears it is not allowed.
        post(page, """{"type":"RequestRuntimePermission","requestId":"p3","permission":"MIC"}""")
        awaitText("Allow microphone access")
        tap("Close")
        awaitAnswer(page, """window.aquavast._private.onReceiveCallback({"requestId":"p3","success":{"isPermitted":false}});""")
    }

    @Test
    fun aPageHearsSoundOnceTheMicrophoneIsAllowed() {
        val page = eventPage()
        post(page, """{"type":"StartSoundUDCapture","requestId":"s1"}""")
        awaitAnswer(page, """window.aquavast._private.onReceiveCallback({"requestId":"s1","error":{"errorCode":"PERMISSION_DENIED"}});""")
        shadowOf(rule.activity.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        post(page, """{"type":"StartSoundUDCapture","requestId":"s2"}""")
        awaitAnswer(page, """window.aquavast._private.onReceiveCallback({"requestId":"s2","success":{}});""")
        assertTrue(com.yamaha.android.ookdecoder.OOKDecoder.hear(1, 0, 0, "res-42"))
        awaitAnswer(page, "window.aquavast._private.onReceiveSoundUD('res-42');")
    }

    @Test
    fun aWindowThePageOpensOnAContentOpensTheContent() {
        val page = eventPage()
        val transport = page.WebViewTransport()
        shadowOf(page).webChromeClient.onCreateWindow(page, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport))
        assertEquals(true, follow(transport.webView!!, "https://content.example/en/contents/c-001"))
        awaitText("Morning at the harbour")
    }

    @Test
    fun aPageSharesAContentThroughTheSheetWithTheAppsReceiver() {
        val page = eventPage()
        post(page, """{"type":"RequestContentShare","requestId":"s1","contentId":"c-001"}""")
        awaitAnswer(page, jsbridge.BraneZaJsBridgeCallback.RequestContentShareResult("s1").label())

        var chooser: Intent? = null
        for (i in 0 until 100) {
            chooser = shadowOf(rule.activity).nextStartedActivity ?: chooser
            if (chooser != null) break
            rule.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        // The sheet tells the app's share receiver which target was chosen, for this content.
        val receiver = PendingIntent.getBroadcast(
            rule.activity, 0, Intent(rule.activity, ShareBroadcastReceiver::class.java), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE,
        )
        val extras = chooser!!.extras!!
        val sender = extras.keySet().map { extras.get(it) }.filterIsInstance<IntentSender>().single()
        assertEquals(receiver.intentSender, sender)
        assertEquals("c-001", shadowOf(receiver).savedIntent.getStringExtra("contentId"))
        // As Android does once a target is chosen: the sheet sends it with the chosen component filled in. The
        // receiver's record (the graph's tracker) goes to the crash reporter's breadcrumbs.
        val chosen = Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.mail", "com.example.mail.Compose"))
        sender.sendIntent(rule.activity, 0, chosen, null, null)
        for (i in 0 until 200) {
            if (Bugsnag.getBreadcrumbs().any { it.message == "shared content=c-001 accessSession=null" }) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(Bugsnag.getBreadcrumbs().any { it.message == "shared content=c-001 accessSession=null" })
    }

    @Test
    fun anImageThePageOffersIsSavedToTheGallery() {
        val page = eventPage()
        val png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="
        shadowOf(page).downloadListener.onDownloadStart("data:image/png;base64,$png", "", "", "image/png", png.length.toLong())
        val resolver = shadowOf(rule.activity.contentResolver)
        for (i in 0 until 200) {
            if (resolver.insertStatements.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val saved = resolver.insertStatements.single()
        assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("image/png", saved.contentValues.getAsString(android.provider.MediaStore.MediaColumns.MIME_TYPE))
    }

}
