package app.feed

import app.codec.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.rules.ExternalResource
import stubs.backend.BackendStandIn

/**
 * Test rule: the backend stand-in runs for each test, and the app's clients are pointed at it;
 * [scope], the scope of the repositories a test builds, is cancelled after the test, before the stand-in stops.
 */
class StandInBackend(val standIn: BackendStandIn = BackendStandIn()) : ExternalResource() {
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun before() {
        standIn.start()
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, standIn.baseUrl)
    }

    override fun after() {
        scope.cancel()
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY)
        standIn.shutdown()
    }
}
