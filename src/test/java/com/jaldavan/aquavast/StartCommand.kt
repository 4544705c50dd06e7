package com.jaldavan.aquavast

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import app.codec.RetrofitClient
import app.di.AppComponent2
import app.feed.awaitHomeFeed
import com.jaldavan.npf.sdk.NpfStandIn
import java.io.File
import org.junit.Assert.assertTrue
import java.time.LocalDate
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * The start command: the manifest's AquavastApplication and MainActivity, launched with the backend
 * stand-in and the sign-in stand-in running, for a new user (`-Dstart.user=new`, the default) or a
 * returning signed-in one (`-Dstart.user=returning`). Prints the texts the first screen shows and
 * writes it to `target/start.png`.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartCommand {
    private val returning = System.getProperty("start.user", "new") == "returning"
    private val standIn = BackendStandIn()
    private val rule = createAndroidComposeRule<MainActivity>()

    // The stand-ins run, and the application exists with the launch's playback service bound,
    // before the rule starts MainActivity.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            // The seed's days start today, so the home shows today's calendar and schedules.
            standIn.scheduleDay = LocalDate.now()
            standIn.start()
            System.setProperty(RetrofitClient.BASE_URL_PROPERTY, standIn.baseUrl)
            NpfStandIn.reset(returningUser = returning)
            val app = RuntimeEnvironment.getApplication() as AquavastApplication
            bindPlaybackService(app)
            startFirebase()
            if (returning) signInReturningUser(app.generatedComponent() as AppComponent2, standIn.baseUrl, "device-start")
        }

        override fun after() {
            System.clearProperty(RetrofitClient.BASE_URL_PROPERTY)
            standIn.shutdown()
        }
    }).around(rule)

    @Test
    fun start() {
        // Frames advance here in steps (the intro's date card asks for frames for as long as it is
        // shown), while the launch and the backend calls run, until the screen has settled.
        rule.mainClock.autoAdvance = false
        // A returning user's first screen is the home: until its feed's load has begun (a new JVM's launch takes long).
        if (returning) awaitHomeFeed { rule.mainClock.advanceTimeBy(50) }
        val root = rule.activity.window.decorView
        var texts = emptyList<String>()
        var stable = 0
        for (i in 0 until 400) {
            rule.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            val now = composeRoots(root).flatMap { texts(it.semanticsOwner.rootSemanticsNode) }
            stable = if (now == texts && now.isNotEmpty()) stable + 1 else 0
            texts = now
            if (stable >= 40) break
        }
        println("start (" + (if (returning) "returning" else "new") + " user), the first screen's texts:")
        texts.forEach { println("  $it") }

        val bitmap = rule.onRoot().captureToImage().asAndroidBitmap()
        val out = File("target/start.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen ${bitmap.width}x${bitmap.height} -> ${out.absolutePath}")
        assertTrue(texts.isNotEmpty())
    }

    private fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList()

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "[$it]" } +
            node.children.flatMap { texts(it) }
}
