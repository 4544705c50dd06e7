/*
 * Builds an ErrorStateManager with the default handler, a crash reporter that collects exceptions,
 * and ErrorActions that count maintenance calls. It then reports real login failures obtained from
 * BackendStandIn. A maintenance answer becomes one Maintenance state; handling it runs
 * onMaintenance and removes it from the list. After the backend shuts down, a login failure
 * becomes a Network state, and handling it runs the onRetry given with the report.
 */
package app.errors

import app.api.AuthApi
import app.auth.NetworkErrorInterceptor
import app.codec.RetrofitClient
import app.error2.ErrorState
import app.feed.StandInBackend
import app.net.model.PostAuthLoginRequest
import app.net.response.unwrap
import crash.CrashReporter
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * A screen's errors (ErrorStateManager with the default handler): backend failures become states
 * by place, one a place; handling one runs its action (maintenance, retry) and takes it off the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ErrorStateManagerTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val backend = StandInBackend(standIn)
    private val recorded = mutableListOf<Throwable>()
    private var maintenanceCalls = 0

    private val actions = object : ErrorActions {
        override suspend fun onLogout() {}
        override fun onForceUpdate() {}
        override suspend fun onMaintenance() { maintenanceCalls++ }
        override fun onCloseApp(): Flow<Unit> = emptyFlow()
        override suspend fun finishActivity() {}
    }
    private val manager = ErrorStateManagerFactory(
        object : CrashReporter { override fun recordException(throwable: Throwable) { recorded += throwable } },
        actions,
    ).create(ErrorHandler.DefaultErrorHandler())

    /**
     * A fresh client with NetworkErrorInterceptor sends one login. unwrap throws on the failed
     * answer and that exception is returned; the !! throws if the call succeeds.
     */
    private fun loginFailure(): Throwable {
        val builder = OkHttpClient.Builder()
        builder.interceptors().add(NetworkErrorInterceptor())
        val authApi = RetrofitClient("http://localhost:8080/", builder, 12).create(AuthApi::class.java)
        return runCatching {
            runBlocking { unwrap(authApi.postAuthLogin("en-US", PostAuthLoginRequest("id", "na", "device"))) }
        }.exceptionOrNull()!!
    }

    @Test
    fun maintenanceAndNetworkErrorsRunTheirActions() = runBlocking {
        // Makes standIn answer with maintenance, carrying this message and an end time in epoch
        // seconds.
        standIn.maintenance = "Back at noon" to 1_797_400_800L
        manager.reportErrorMessage("Login", loginFailure())
        // A second failure at the same place is dropped while the first is shown.
        manager.reportErrorMessage("Login", IllegalStateException())

        val maintenance = manager.state.value.errors.single() as ErrorState.Maintenance
        assertEquals("Back at noon", maintenance.message.text)
        assertEquals(Instant.ofEpochSecond(1_797_400_800L), maintenance.maintenanceEndedAt)
        manager.handleError(maintenance)
        assertEquals(1, maintenanceCalls)
        assertTrue(manager.state.value.errors.isEmpty())

        // With the backend shut down, the next login fails at the network, and that failure maps
        // to a Network state.
        standIn.shutdown()
        var retried = 0
        manager.reportErrorMessage("Home", loginFailure(), onRetry = { retried++ })
        val network = manager.state.value.errors.single()
        assertTrue(network is ErrorState.Network)
        manager.handleError(network)
        assertEquals(1, retried)
        assertTrue(manager.state.value.errors.isEmpty())
        // Three reports give three records, so the dropped duplicate still reaches the crash
        // reporter.
        assertEquals(3, recorded.size)
    }
}
