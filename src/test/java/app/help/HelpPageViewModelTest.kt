package app.help

import app.feed.awaitMain
import app.feed.errorStates
import android.app.Application
import app.api.AuthApi
import app.calendar5.AuthRepository3
import app.calendar5.signedInClient
import app.codec.RetrofitClient
import app.feed.StandInBackend
import com.jaldavan.aquavast.feature.settings.webview.TokenRequiredWebViewViewModel
import environment.AndroidLocaleResolver
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The help pages' ViewModel as the graph builds it (binding 33) against the backend stand-in: the
 * page of the section the screen shows comes with the token it is opened with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpPageViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun theWidgetGuideComesWithItsToken() {
        val errors = errorStates()
        // The client comes from signedInClient, so its calls carry the access token of a login for
        // the device id "device-help".
        val api = RetrofitClient("http://localhost:8080/", signedInClient("device-help"), 12).create(AuthApi::class.java)
        val viewModel = TokenRequiredWebViewViewModel(AuthRepository3(Dispatchers.IO, api, AndroidLocaleResolver(app)), errors)

        viewModel.load(CalendarWidgets.WIDGET_GUIDE)
        // The view model's loading reaches the main looper, so this waits by running that looper
        // rather than by sleeping.
        awaitMain("the widget guide's page") { viewModel.uiStateFlow.value.hasFetched }

        val page = viewModel.uiStateFlow.value.url!!
        assertTrue(page.url, page.url.endsWith("pages/widget_guide.html"))
        assertTrue(page.token.isNotEmpty())
        // An empty error list shows that the fetch succeeded rather than only finishing.
        assertEquals(emptyList<Any>(), viewModel.errorStateHolder.state.value.errors)
    }

    @Test
    fun theFeedbackRowOpensTheFeedbackPage() {
        val api = RetrofitClient("http://localhost:8080/", signedInClient("device-feedback"), 12).create(AuthApi::class.java)
        val viewModel = TokenRequiredWebViewViewModel(AuthRepository3(Dispatchers.IO, api, AndroidLocaleResolver(app)), errorStates())

        // The settings' "token_required_web_view_feedback" row shows the INQUIRY section (SettingsRouteContent).
        viewModel.load(CalendarWidgets.INQUIRY)
        // hasFetched only says the fetch finished, so the page address is checked next.
        awaitMain("the feedback page") { viewModel.uiStateFlow.value.hasFetched }
        val page = viewModel.uiStateFlow.value.url!!.url
        assertTrue(page, page.endsWith("pages/feedback.html"))
    }
}
