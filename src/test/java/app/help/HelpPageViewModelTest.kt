package app.help

import android.app.Application
import android.os.Looper
import app.api.AuthApi
import app.calendar5.AuthRepository3
import app.calendar5.signedInClient
import app.codec.RetrofitClient
import app.errors.ErrorActions
import app.errors.ErrorStateManagerFactory
import app.feed.StandInBackend
import com.jaldavan.aquavast.feature.settings.webview.TokenRequiredWebViewViewModel
import crash.CrashReporter
import environment.AndroidLocaleResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        val actions = object : ErrorActions {
            override suspend fun onLogout() {}
            override fun onForceUpdate() {}
            override suspend fun onMaintenance() {}
            override fun onCloseApp(): Flow<Unit> = emptyFlow()
            override suspend fun finishActivity() {}
        }
        val errors = ErrorStateManagerFactory(object : CrashReporter { override fun recordException(throwable: Throwable) {} }, actions)
        val api = RetrofitClient("http://localhost:8080/", signedInClient("device-help"), 12).create(AuthApi::class.java)
        val viewModel = TokenRequiredWebViewViewModel(AuthRepository3(Dispatchers.IO, api, AndroidLocaleResolver(app)), errors)

        viewModel.load(CalendarWidgets.WIDGET_GUIDE)
        val until = System.currentTimeMillis() + 10_000
        while (!viewModel.uiStateFlow.value.hasFetched) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val page = viewModel.uiStateFlow.value.url!!
        assertTrue(page.url, page.url.endsWith("pages/widget_guide.html"))
        assertTrue(page.token.isNotEmpty())
        assertEquals(emptyList<Any>(), viewModel.errorStateHolder.state.value.errors)
    }
}
