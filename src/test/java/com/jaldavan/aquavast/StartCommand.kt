package com.jaldavan.aquavast

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.session.MediaSessionService
import app.codec.RetrofitClient
import com.jaldavan.aquavast.feature.content.ContentPlaybackService
import com.jaldavan.npf.sdk.NpfStandIn
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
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
    @Test
    fun start() {
        val returning = System.getProperty("start.user", "new") == "returning"
        val standIn = BackendStandIn().apply { start() }
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, standIn.baseUrl)
        try {
            NpfStandIn.reset(returningUser = returning)
            val app = RuntimeEnvironment.getApplication() as AquavastApplication
            // The launch's media controller binds to the playback service; Robolectric binds only to a
            // service handed to it.
            val service = Robolectric.buildService(ContentPlaybackService::class.java).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, ContentPlaybackService::class.java),
                service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE)),
            )
            // Frames run only as the clock is advanced below (the intro's date card asks for frames
            // for as long as it is shown).
            ShadowChoreographer.setPaused(true)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val root = activity.window.decorView
            var texts = emptyList<String>()
            // Lets the launch, the backend calls (on other threads) and the frames run until the
            // screen has settled.
            var stable = 0
            for (i in 0 until 300) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(10)
                val now = composeRoots(root).flatMap { texts(it.semanticsOwner.rootSemanticsNode) }
                stable = if (now == texts && now.isNotEmpty()) stable + 1 else 0
                texts = now
                if (stable >= 40) break
            }
            println("start (" + (if (returning) "returning" else "new") + " user), the first screen's texts:")
            texts.forEach { println("  $it") }

            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File("target/start.png")
            out.parentFile.mkdirs()
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen ${bitmap.width}x${bitmap.height} -> ${out.absolutePath}")
            assertTrue(texts.isNotEmpty())
        } finally {
            System.clearProperty(RetrofitClient.BASE_URL_PROPERTY)
            standIn.shutdown()
        }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList()

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "[$it]" }) +
            node.children.flatMap { texts(it) }
}
