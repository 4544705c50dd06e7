/*
 * Feeds exceptions to ErrorState's mapper and checks the state each one becomes, along with its
 * location and whether it can be dismissed or retried. The cases are a maintenance answer, a
 * network failure with and without the cancelable flag, a refused app version, and an unexpected
 * exception at launch.
 */
package app.error2

import app.nintendo.model.ApiErrorException
import app.nintendo.model.NetworkException
import app.nintendo.model.ServerApiException
import app.nintendo.model.ServerError
import app.nintendo.model.ServerErrorExtra
import java.io.IOException
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ErrorStateTest {
    @Test
    fun maintenanceAnswerKeepsTheServersMessageAndEndTime() {
        val end = Instant.ofEpochSecond(1_800_000_000)
        val error = ServerApiException(
            ServerError("MAINTENANCE", null, ServerErrorExtra("Back soon", end)), 503, "{}", "application/json",
        )

        // The screen name passed in becomes the state's location, and the server's extra supplies
        // the message and the end time.
        val state = ErrorState.ErrorMapper.mapToErrorStateOrDefault(error, "LaunchApp")

        assertEquals(ErrorState.Maintenance("LaunchApp", app.text.UiText.Plain("Back soon"), end), state)
        assertFalse(state.isDismissible())
        assertTrue(state.isRetryable())
    }

    @Test
    fun networkFailuresAreCancelableOnlyWhenAsked() {
        val failure = NetworkException(IOException("offline"))

        assertEquals(ErrorState.Network("Feed"), ErrorState.ErrorMapper.mapToErrorStateOrDefault(failure, "Feed"))
        assertEquals(
            ErrorState.NetworkCancelable("Feed"),
            ErrorState.ErrorMapper.mapToErrorStateOrDefault(failure, "Feed", true),
        )
    }

    @Test
    fun refusedAppVersionForcesAnUpdateThatStays() {
        val error = ApiErrorException(ServerError("NOT_ACCEPTABLE_APPLICATION_VERSION"), 406, "{}", "")

        // Called here on ErrorState itself rather than on ErrorMapper.
        val state = ErrorState.mapToErrorStateOrDefault(error, "LaunchApp")

        assertTrue(state is ErrorState.ForceUpdate)
        assertFalse(state.isRetryable())
    }

    @Test
    fun unknownFailureAtLaunchGoesToTheRestartState() {
        // The factory receives an object whose loc carries the screen name, as the expected
        // location shows.
        val state = ErrorState.ErrorMapper.mapToErrorState(
            throwable = IllegalStateException("broken"),
            screenName = "LaunchApp",
            isLoadStreamFailure = false,
            restartRequiredStateFactory = { ErrorState.RestartRequiredUnexpected(it.loc) },
        )

        assertEquals(ErrorState.RestartRequiredUnexpected("LaunchApp"), state)
        assertFalse(state.isRetryable())
        assertEquals("LaunchApp", state.getErrorLocation())
    }
}
