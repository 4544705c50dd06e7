package app.feed

import app.di.AppComponent2
import coil3.SingletonImageLoader
import coil3.annotation.DelicateCoilApi
import com.jaldavan.aquavast.AquavastApplication
import com.jaldavan.aquavast.bindPlaybackService
import com.jaldavan.aquavast.feature.content.ContentPlaybackService
import com.jaldavan.aquavast.signInReturningUser
import com.jaldavan.npf.sdk.NpfStandIn
import java.time.LocalDate
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController

/**
 * Test rule for a test that starts MainActivity: a returning user of the sign-in stand-in (of [country], born on [birthday], both read as the test starts), signed in to
 * [backend] as [deviceId], and the launch's playback service bound, before the activity starts. [setUp] runs on the
 * application first. The application sets the image loader, a singleton of the test JVM, in onCreate: it is reset.
 */
class SignedInUser(
    private val backend: StandInBackend,
    private val deviceId: String,
    private val country: () -> String = { "US" },
    private val birthday: () -> LocalDate = { LocalDate.of(1990, 1, 1) },
    private val setUp: (AquavastApplication) -> Unit = {},
) : ExternalResource() {
    private var playback: ServiceController<ContentPlaybackService>? = null

    override fun before() {
        NpfStandIn.reset(returningUser = true, country = country(), birthday = birthday())
        @OptIn(DelicateCoilApi::class)
        SingletonImageLoader.reset()
        val app = RuntimeEnvironment.getApplication() as AquavastApplication
        setUp(app)
        playback = bindPlaybackService(app)
        signInReturningUser(app.generatedComponent() as AppComponent2, backend.standIn.baseUrl, deviceId)
    }

    override fun after() {
        playback?.destroy()
    }
}
