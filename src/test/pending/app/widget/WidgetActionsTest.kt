package app.widget

import androidx.glance.action.actionParametersOf
import androidx.glance.GlanceId
import app.codec.RetrofitClient
import com.jaldavan.aquavast.AquavastApplication
import com.jaldavan.aquavast.MainActivity
import com.jaldavan.aquavast.widget.core.OpenMainScreenAction
import com.jaldavan.npf.sdk.NpfStandIn
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * A widget's tap action as the launcher runs it, in the real application: the action finds the
 * navigator through the graph's ErrorStateSource entry point and opens MainActivity at the home
 * link, marked as coming from a widget.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WidgetActionsTest {
    companion object {
        private val standIn = BackendStandIn()

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            standIn.start()
            System.setProperty(RetrofitClient.BASE_URL_PROPERTY, standIn.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            System.clearProperty(RetrofitClient.BASE_URL_PROPERTY)
            standIn.shutdown()
        }
    }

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
}
