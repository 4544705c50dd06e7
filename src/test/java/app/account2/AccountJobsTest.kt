package app.account2

import app.feed.awaitMain
import androidx.lifecycle.ViewModelProvider
import app.api.UsersApi
import app.codec.RetrofitClient
import app.di.AppComponent2
import app.net.model.GetUser
import app.net.response.unwrap
import app.feed.LaunchedActivities
import app.feed.StandInBackend
import app.nintendo.model.CharacterType
import app.nintendo.model.FavoriteIp
import app.npf2.AlarmViewModel
import app.npf2.NpfViewModel
import app.ui.components.ErrorSupportAction
import com.jaldavan.aquavast.AquavastApplication
import com.jaldavan.aquavast.MainActivity
import com.jaldavan.npf.sdk.NpfStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendStandIn

/**
 * Log out (the settings tab's LogoutViewModel) and withdraw (the withdraw page's button over
 * NpfViewModel), each ViewModel as the graph builds it for MainActivity, against the stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountJobsTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val backend = StandInBackend(standIn)

    @get:Rule
    val activities = LaunchedActivities()
    private lateinit var graph: AppComponent2

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        NpfStandIn.reset(returningUser = false)
        graph = (RuntimeEnvironment.getApplication() as AquavastApplication).generatedComponent() as AppComponent2
    }

    /** A MainActivity whose user has logged in to the backend through the intro's login. */
    private fun signedIn(): MainActivity {
        val activity = activities.launch(MainActivity::class.java).get()
        val intro = ViewModelProvider(activity)[AlarmViewModel::class.java]
        intro.login(activity)
        awaitMain("the intro's login") { intro.uiState.value.isLoginCompleted }
        return activity
    }

    @Test
    fun logoutClearsTheSessionAndTheSettingsThenRestarts() {
        val activity = signedIn()
        val settings = graph.authRepository.get()
        runBlocking { settings.loadRecord(CharacterType.MARIO) }
        runBlocking { graph.networkMonitor.get().saveDownloads(listOf(FavoriteIp.IP_FAVORITE)) }
        assertTrue(runBlocking { graph.createSessionRepository().isLoggedIn() })
        val token = runBlocking { graph.createSessionRepository().getSessionToken() }

        ViewModelProvider(activity)[LogoutViewModel::class.java].logout(activity)
        awaitMain("the activity to finish after the log out") { activity.isFinishing }

        assertFalse(runBlocking { graph.createSessionRepository().isLoggedIn() })
        assertNull(runBlocking { graph.createSessionRepository().getSessionToken() })
        assertEquals(CharacterType.NONE, runBlocking { settings.getSelectedIpFlow().first() })
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The log out reset the user's settings on the server, not the user: the favourite IPs stay.
        val user = runBlocking {
            unwrap(RetrofitClient(standIn.baseUrl, OkHttpClient.Builder(), 12).create(UsersApi::class.java).getUser("en-US", "Bearer $token", null, null)) as GetUser
        }
        assertEquals(listOf(FavoriteIp.IP_FAVORITE.id), user.user.favoriteIps)
    }

    @Test
    fun withdrawErasesTheUsersDataOnTheServerAndClosesTheApp() {
        val activity = signedIn()
        val users = graph.networkMonitor.get()
        runBlocking { users.saveDownloads(listOf(FavoriteIp.IP_FAVORITE)) }

        ErrorSupportAction(activity, ViewModelProvider(activity)[NpfViewModel::class.java])()
        awaitMain("the activity to finish after the withdrawal") { activity.isFinishing }
        assertNull(shadowOf(activity).nextStartedActivity)

        // Signed in again, the same account has no favourite IPs on the server.
        signedIn()
        assertEquals(emptyList<FavoriteIp>(), runBlocking { users.loadOfflineFlag(true).favoriteIps })
    }
}
