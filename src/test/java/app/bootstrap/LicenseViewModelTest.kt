package app.bootstrap

import android.app.Application
import android.os.Looper
import app.calendar5.ContentRepository
import app.codec.RetrofitClient
import app.errors.ErrorActions
import app.errors.ErrorStateManagerFactory
import app.network.api.ContentRequestApi
import crash.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The licence screen's ViewModel (graph binding 16) over the app's licence repository: the
 * libraries' report items come with the text of each licence file they name, and the web view's
 * licences follow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LicenseViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun licencesAreLoadedWithTheTextsTheyName() {
        val actions = object : ErrorActions {
            override suspend fun onLogout() {}
            override fun onForceUpdate() {}
            override suspend fun onMaintenance() {}
            override fun onCloseApp(): Flow<Unit> = emptyFlow()
            override suspend fun finishActivity() {}
        }
        val errors = ErrorStateManagerFactory(object : CrashReporter { override fun recordException(throwable: Throwable) {} }, actions)
        val repository = ContentRepository(app, Dispatchers.IO,
            RetrofitClient("http://localhost:8080/", OkHttpClient.Builder(), 12).create(ContentRequestApi::class.java))

        val viewModel = LicenseViewModel(repository, errors)
        val until = System.currentTimeMillis() + 10_000
        while (viewModel.state.value.licenses.isEmpty()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val coroutines = viewModel.state.value.javaScriptLibraries.first { it.libraryName == "kotlinx.coroutines" }
        assertEquals("org.jetbrains.kotlinx:kotlinx-coroutines-android", coroutines.dependency)
        assertEquals(1, coroutines.licenseTexts.size)
        assertEquals(listOf("Chromium"), viewModel.state.value.licenses.map { it.libraryName })
        assertEquals(emptyList<Any>(), viewModel.errorStateHolder.state.value.errors)
    }
}
