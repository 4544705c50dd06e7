package app.error2

import app.nintendo.model.ApiErrorException
import app.nintendo.model.NetworkException
import app.nintendo.model.ServerApiException
import app.nintendo.model.WrappedException
import java.io.IOException
import java.time.Instant

/**
 * An error a screen shows, keyed by the place it happened ([loc], e.g. "LaunchApp"; one error a
 * place at a time). Retryable states leave the list once handled; the others (maintenance, force
 * update, restart required) stay until the app restarts.
 */
sealed class ErrorState(val loc: String) {
    fun getErrorLocation(): String = loc

    open fun isRetryable(): Boolean = true

    /** Whether the user may close the dialog without acting on it. */
    open fun isDismissible(): Boolean = false

    class Network(screenName: String) : ErrorState(screenName)
    class NetworkCancelable(loc: String) : ErrorState(loc) {
        override fun isDismissible() = true
    }
    class NetworkCancelableClose(loc: String) : ErrorState(loc) {
        override fun isDismissible() = true
    }
    class Unexpected(loc: String) : ErrorState(loc)
    class General(loc: String) : ErrorState(loc)
    class IllegalStateError(loc: String) : ErrorState(loc)
    class ForceUpdate(loc: String) : ErrorState(loc) {
        override fun isRetryable() = false
    }
    class Maintenance(
        handlerName: String,
        val message: MaintenanceMessage = MaintenanceMessage(""),
        val maintenanceEndedAt: Instant? = null,
    ) : ErrorState(handlerName) {
        override fun isRetryable() = false
    }
    class MaintenanceMessage(val text: String)

    class RestartRequiredUnexpected(loc: String) : ErrorState(loc) {
        override fun isRetryable() = false
    }
    class RestartRequiredNpfFgRestricted : ErrorState("NpfFgRestricted") {
        override fun isRetryable() = false
    }
    class RestartRequiredNpfLinkRequired : ErrorState("NpfLinkRequired") {
        override fun isRetryable() = false
    }
    class OnboardingAuthEulaUpdated : ErrorState("OnboardingAuthEulaUpdated")

    class ContentIsNoLongerAvailable(loc: String) : ErrorState(loc)
    class ContentPageNotFound(loc: String) : ErrorState(loc)
    class ContentPageClosed(loc: String) : ErrorState(loc)
    class ContentMagazineNetwork : ErrorState("ContentMagazine")
    class ContentMagazineUnexpected : ErrorState("ContentMagazine")
    class CannotShareRegionalRestrictedError(loc: String) : ErrorState(loc)
    class CannotShareRatingRestrictionError(loc: String) : ErrorState(loc)
    class CannotShareRegionalAgeRestrictionError(loc: String) : ErrorState(loc)
    class UnavailableContentShare(loc: String) : ErrorState(loc)
    class CannotUpdateOfficialEventSettings(loc: String) : ErrorState(loc)
    class CalendarNotExistError(loc: String, val closeScreen: Boolean) : ErrorState(loc)
    class NotificationSettingFailure : ErrorState("NotificationSetting")
    class QrCodeReaderFailure : ErrorState("QrCodeReader")
    class LimitedUrlInvalidError : ErrorState("LimitedUrl")

    /** Turns a failure into the state its screen shows. */
    object ErrorMapper {
        /**
         * Maintenance and force update from the backend, a network failure (one that closes the
         * screen when a load stream failed), else [restartRequiredStateFactory] over Unexpected.
         */
        fun mapToErrorState(
            throwable: Throwable,
            screenName: String,
            isLoadStreamFailure: Boolean = false,
            restartRequiredStateFactory: (ErrorState) -> ErrorState = { it },
        ): ErrorState = mapServerOrNetwork(throwable, screenName) { network ->
            if (isLoadStreamFailure) NetworkCancelableClose(screenName) else network
        } ?: restartRequiredStateFactory(Unexpected(screenName))

        /** As [mapToErrorState]; a network failure may be closed when [isCancelable]. */
        fun mapToErrorStateOrDefault(
            throwable: Throwable,
            errorLocation: String,
            isCancelable: Boolean = false,
        ): ErrorState = mapServerOrNetwork(throwable, errorLocation) { network ->
            if (isCancelable) NetworkCancelable(errorLocation) else network
        } ?: Unexpected(errorLocation)

        private fun mapServerOrNetwork(
            throwable: Throwable,
            loc: String,
            onNetwork: (Network) -> ErrorState,
        ): ErrorState? = when {
            throwable is ServerApiException -> Maintenance(
                handlerName = loc,
                message = MaintenanceMessage(throwable.serverError.errorExtra?.maintenanceMessage.orEmpty()),
                maintenanceEndedAt = throwable.serverError.errorExtra?.maintenanceEndTime,
            )
            throwable is ApiErrorException -> ForceUpdate(loc)
            throwable is NetworkException || throwable is IOException ||
                (throwable is WrappedException && throwable.cause is IOException) -> onNetwork(Network(loc))
            else -> null
        }
    }
}
