/*
 * Builds the licence screen's ViewModel over a ContentRepository and waits for its state to fill.
 * It then checks that a library entry carries its dependency coordinates and one licence text,
 * that the web view's licences list only Chromium, and that no error was reported to the shared
 * error holder.
 */
package app.bootstrap

import app.feed.awaitMain
import app.feed.errorStates
import android.app.Application
import app.calendar5.ContentRepository
import app.codec.RetrofitClient
import app.network.api.ContentRequestApi
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
        // errorStates is the holder the ViewModel reports failures to, checked empty at the end.
        val errors = errorStates()
        val repository = ContentRepository(app, Dispatchers.IO,
            RetrofitClient("http://localhost:8080/", OkHttpClient.Builder(), 12).create(ContentRequestApi::class.java))

        val viewModel = LicenseViewModel(repository, errors)
        // Loading starts from the constructor, so the test only waits until the licence list is
        // non-empty.
        awaitMain("the licences") { viewModel.state.value.licenses.isNotEmpty() }

        val coroutines = viewModel.state.value.javaScriptLibraries.first { it.libraryName == "kotlinx.coroutines" }
        assertEquals("org.jetbrains.kotlinx:kotlinx-coroutines-android", coroutines.dependency)
        // Each report item carries one text per licence file it names, and kotlinx.coroutines
        // names exactly one.
        assertEquals(1, coroutines.licenseTexts.size)
        assertEquals(listOf("Chromium"), viewModel.state.value.licenses.map { it.libraryName })
        assertEquals(emptyList<Any>(), viewModel.errorStateHolder.state.value.errors)
    }
}
