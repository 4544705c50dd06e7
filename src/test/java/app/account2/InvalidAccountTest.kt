package app.account2

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.session.MediaSessionService
import app.feed.StandInBackend
import app.navigation.UnavailableRoute
import com.jaldavan.aquavast.MainActivity
import com.jaldavan.aquavast.MainActivityUiState
import com.jaldavan.aquavast.R
import com.jaldavan.aquavast.feature.content.ContentPlaybackService
import com.jaldavan.npf.sdk.NPFError
import com.jaldavan.npf.sdk.NpfStandIn
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication

/**
 * An account the sign-in service calls invalid (the stand-in's `invalid_user`) sends the app, at
 * MainActivity's launch, to the `unavailable` screen.
 */
@RunWith(RobolectricTestRunner::class)
// The application (and with it the graph's sign-in service) is created once the test has chosen the
// sign-in stand-in's case.
@LazyApplication(LazyApplication.LazyLoad.ON)
class InvalidAccountTest {
    @get:Rule
    val backend = StandInBackend()
    private var playback: ServiceController<ContentPlaybackService>? = null

    @After
    fun stopPlayback() {
        playback?.destroy()
        // Later tests in this JVM start from the stand-in's default case.
        NpfStandIn.reset()
    }

    @Test
    fun anInvalidAccountAtLaunchIsSentToTheUnavailableScreen() {
        NpfStandIn.reset(returningUser = false, failure = NPFError.ErrorType.INVALID_NA_USER)
        // The launch's media controller binds to the playback service, which Robolectric binds only when handed it.
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(ContentPlaybackService::class.java).create().also { playback = it }.get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ContentPlaybackService::class.java),
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE)),
        )

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val title = activity.getString(R.string.onboarding_unavailable_title)
        val until = System.currentTimeMillis() + 10_000
        while (title !in composeRoots(activity.window.decorView).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }) {
            assertTrue("still " + activity.viewModel.uiStateFlow.value, System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(UnavailableRoute, (activity.viewModel.uiStateFlow.value as MainActivityUiState.Success).onboardingStartRoute)
    }

    private fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList()

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
