package app.widget

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.compose
import app.di.AppComponent2
import app.feed.StandInBackend
import app.widget.calendar.CalendarWidget
import coil3.SingletonImageLoader
import coil3.annotation.DelicateCoilApi
import androidx.glance.GlanceId
import com.jaldavan.aquavast.AquavastApplication
import com.jaldavan.aquavast.MainActivity
import com.jaldavan.aquavast.signInReturningUser
import com.jaldavan.aquavast.widget.core.OpenMainScreenAction
import com.jaldavan.npf.sdk.NpfStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The widgets as the launcher runs them, in the real application: a tap action finds the navigator
 * through the graph's ErrorStateSource entry point and opens MainActivity at the home link, marked
 * as coming from a widget; the calendar widget, drawn through its graph entry point, shows the
 * signed-in user's skin image and schedule list of the day.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// The widget images are decoded as the device does.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetActionsTest {
    @get:Rule
    val backend = StandInBackend()

    // The application sets the image loader, a singleton of the test JVM, in onCreate; an earlier test
    // may have made one already.
    @OptIn(DelicateCoilApi::class)
    @Before
    fun resetImageLoader() = SingletonImageLoader.reset()

    @Test
    fun aTapOnAWidgetOpensTheAppAtHome() = runBlocking {
        NpfStandIn.reset(returningUser = true)
        val app = RuntimeEnvironment.getApplication() as AquavastApplication
        // The action opens the app whichever widget was tapped.
        OpenMainScreenAction().onAction(app, object : GlanceId {}, actionParametersOf())

        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals("true", started.data?.getQueryParameter("restore_scroll_position"))
        assertEquals("widget", started.getStringExtra("DEEP_LINK_KEY_ROUTE"))
    }

    @OptIn(ExperimentalGlanceApi::class)
    @Test
    fun theCalendarWidgetDrawsTodaysScheduleOfASignedInUser() = runBlocking {
        NpfStandIn.reset(returningUser = true)
        val app = RuntimeEnvironment.getApplication() as AquavastApplication
        val graph = app.generatedComponent() as AppComponent2
        // Signed in to the backend, with the skin chosen at onboarding.
        signInReturningUser(graph, backend.standIn.baseUrl, "device-widget-render")

        // The launcher's rendering of a placed calendar widget (provideGlance through the graph).
        val views = CalendarWidget().compose(app, size = DpSize(300.dp, 300.dp))
        val shown = all(views.apply(app, FrameLayout(app)))
        // Neither the set-up prompt nor the error panel (their texts): the skin's image above the
        // day's schedule list (a RemoteViews collection, whose rows Robolectric does not inflate).
        assertEquals(emptyList<String>(), shown.filterIsInstance<TextView>().map { it.text.toString() })
        assertEquals(1, shown.filterIsInstance<ListView>().size)
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()
}
