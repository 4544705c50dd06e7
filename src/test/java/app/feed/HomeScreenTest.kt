package app.feed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import announcement.route.AnnouncementDetailRoute
import app.analytics.ContentTracker
import app.analytics.LocalAnalyticsEventTracker
import app.crashlytics.Crashlytics
import crash.LocalCrashlytics
import app.favorites.ui.PlayerViewBinder
import app.navigation.AppVersionUpdateBottomSheet
import app.navigation.DailyNotificationIntroductionTooltip
import app.navigation.HomeNavigator
import app.navigation.ScheduleComponentsState
import app.nintendo.model.CharacterType
import app.theme2.PageContent
import app.ui.components.CacheStore
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home tab's feed screen (HomeRoute, the "home_top" content) over the real HomeViewModel against
 * the backend stand-in: it draws the seed's contents and announcements, and a tapped web-view
 * announcement opens the announcement page of the main graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeScreenTest {
    @get:Rule
    val backend = StandInBackend()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val rule = createAndroidComposeRule<ComponentActivity>()

    // The rule's activity is not in the app's manifest; it is registered before the rule starts it.
    @get:Rule
    val rules: RuleChain = registeringActivity(rule)

    @After
    fun tearDown() {
        scope.cancel()
    }

    @Test
    fun drawsTheFeedAndOpensATappedAnnouncement() {
        val viewModel = homeViewModel(SignedInGraph("device-home-screen", scope), scope)
        // MainActivity provides the analytics tracker to its screens; here it records nothing.
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentTracker::class.java)) { _, _, _ -> Unit } as ContentTracker
        // And its crash reporter (the daily animation reports playback failures to it).
        val crashlytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Crashlytics::class.java)) { _, _, _ -> Unit } as Crashlytics
        lateinit var navController: NavHostController
        rule.setContent {
            CompositionLocalProvider(LocalAnalyticsEventTracker provides tracker, LocalCrashlytics provides crashlytics) {
                PageContent(CharacterType.fromId(1)) {
                    navController = rememberNavController()
                    // The home feed's destination and the announcement page it opens (AppNavGraph's).
                    NavHost(navController, startDestination = "home_top") {
                        composable("home_top") {
                            HomeRoute(
                                PlayerViewBinder(2, mutableStateOf(false)), viewModel, CacheStore(), HomeNavigator(navController),
                                AppVersionUpdateBottomSheet(), DailyNotificationIntroductionTooltip {}, ScheduleComponentsState({}, {}),
                            )
                        }
                        composable(AnnouncementDetailRoute.route) { Text("announcement page") }
                    }
                }
            }
        }
        val until = System.currentTimeMillis() + 10_000
        while (!viewModel.uiState.value.isLoaded && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            rule.waitForIdle()
        }

        // The feed (the outer list) shows the personalized contents and the announcements of the seed.
        val feed = rule.onAllNodes(hasScrollToNodeAction()).onFirst()
        feed.performScrollToNode(hasText("Morning at the harbour"))
        rule.onNodeWithText("Behind the scenes").assertExists()
        feed.performScrollToNode(hasText("New wallpapers"))
        rule.onNodeWithText("New wallpapers").performClick()
        rule.waitForIdle()
        // A web-view announcement opens the announcement page with its id.
        assertEquals(AnnouncementDetailRoute.route, navController.currentDestination?.route)
        assertEquals("a-003", navController.currentBackStackEntry?.arguments?.getString("id"))
    }
}
