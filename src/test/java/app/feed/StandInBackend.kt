package app.feed

import app.codec.RetrofitClient
import org.junit.rules.ExternalResource
import stubs.backend.BackendStandIn

/** Test rule: the backend stand-in runs for each test, and the app's clients are pointed at it. */
class StandInBackend(val standIn: BackendStandIn = BackendStandIn()) : ExternalResource() {
    override fun before() {
        standIn.start()
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, standIn.baseUrl)
    }

    override fun after() {
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY)
        standIn.shutdown()
    }
}
