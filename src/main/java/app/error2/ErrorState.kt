/*
 * Models each error dialog a screen can show as a sealed hierarchy whose subclasses fix the
 * location, title, description, button texts and the dismissible and retryable flags in their
 * superclass call. Screens read these values through the getters. ErrorMapper turns a thrown
 * failure into a state by matching its type, and the companion holds the shared title and a
 * shortcut into the mapper. Subclasses that take no constructor values define equality by type, so
 * any two of their instances match.
 */
package app.error2

import com.jaldavan.aquavast.R
import app.nintendo.model.ApiErrorException
import app.nintendo.model.NetworkException
import app.nintendo.model.ServerApiException
import app.nintendo.model.StatusCodeException
import app.text.UiText
import java.io.IOException
import java.time.Instant

/**
 * An error that a screen shows: where it happened (its location, which keys the retry and dismiss
 * actions of ErrorStateManager), the texts of its dialog, whether it can be dismissed, and whether
 * it leaves the error list once it has been handled (retryable). The restart-required states and
 * ForceUpdate stay, since the app can't go on from them.
 */
sealed class ErrorState(
    private val location: String,
    private val title: UiText,
    private val description: UiText,
    private val positiveButtonText: UiText = UiText.Resource(R.string.dialog_retry),
    private val negativeButtonText: UiText = UiText.Resource(R.string.dialog_close),
    private val dismissible: Boolean = true,
    private val retryable: Boolean = true,
) {
    /**
     * The property's JVM getter would be named getErrorLocation and clash with the explicit
     * function below; renaming it to errorLocationValue lets both exist, so Kotlin reads
     * errorLocation while Java can call either.
     */
    @get:JvmName("errorLocationValue")
    val errorLocation: String get() = location

    /**
     * The constructor values are private and exposed only through these getters, so the data
     * subclasses can declare their own location property without clashing with the superclass's.
     */
    fun getErrorLocation(): String = location
    fun getTitle(): UiText = title
    fun getDescription(): UiText = description
    fun getPositiveButtonText(): UiText = positiveButtonText
    /**
     * The only open getter, so a subclass may replace the negative text; Maintenance sets its own
     * through the constructor instead.
     */
    open fun getNegativeButtonText(): UiText = negativeButtonText
    fun isDismissible(): Boolean = dismissible
    fun isRetryable(): Boolean = retryable

    /**
     * A data class compares only its location, since title and description are fixed by the type;
     * Unexpected() with no argument is located at Unexpected.
     */
    data class Unexpected(val location: String = "Unexpected") :
        ErrorState(location, generalTitle, UiText.Resource(R.string.error_generic))

    data class General(val location: String) :
        ErrorState(location, generalTitle, UiText.Resource(R.string.error_generic))

    data class IllegalStateError(val location: String) :
        ErrorState(location, generalTitle, UiText.Resource(R.string.error_generic))

    /**
     * Unlike NetworkCancelable, this one can't be dismissed; NetworkCancelableClose carries the
     * same values as NetworkCancelable and differs from it only by type.
     */
    data class Network(val screenName: String) :
        ErrorState(screenName, generalTitle, UiText.Resource(R.string.error_network), dismissible = false)

    data class NetworkCancelable(val location: String) :
        ErrorState(location, generalTitle, UiText.Resource(R.string.error_network))

    data class NetworkCancelableClose(val location: String) :
        ErrorState(location, generalTitle, UiText.Resource(R.string.error_network))

    /** The server is under maintenance; [message] is the server's own text. */
    data class Maintenance(
        val location: String,
        val message: UiText.Plain,
        val maintenanceEndedAt: Instant?,
    ) : ErrorState(
        location,
        UiText.Resource(R.string.error_title_maintenance),
        message,
        negativeButtonText = UiText.Plain(""),
        dismissible = false,
    )

    /**
     * Not retryable, so it stays in the error list after handling, and not dismissible; its
     * positive button shows the update text instead of Retry.
     */
    data class ForceUpdate(val location: String) : ErrorState(
        location,
        UiText.Resource(R.string.error_title_force_update),
        UiText.Resource(R.string.error_force_update),
        positiveButtonText = UiText.Resource(R.string.error_button_update),
        dismissible = false,
        retryable = false,
    )

    /**
     * Neither dismissible nor retryable, so it stays in the list; its single positive button reads
     * OK.
     */
    data class RestartRequiredUnexpected(val location: String) : ErrorState(
        location, generalTitle, UiText.Resource(R.string.error_restart_required),
        positiveButtonText = UiText.Resource(R.string.dialog_ok), dismissible = false, retryable = false,
    )

    /**
     * A class without constructor parameters can't be a data class, so equals and hashCode are
     * written by hand to make every instance equal to every other.
     */
    class RestartRequiredNpfFgRestricted : ErrorState(
        "NpfFgRestricted", generalTitle, UiText.Resource(R.string.error_npf_fg_restricted),
        positiveButtonText = UiText.Resource(R.string.dialog_ok), dismissible = false, retryable = false,
    ) {
        // Equality by type alone: two separately created instances count as the same error.
        override fun equals(other: Any?) = other is RestartRequiredNpfFgRestricted
        // Hashes the fixed location string, so equal instances hash alike, as equals requires.
        override fun hashCode() = errorLocation.hashCode()
    }

    class RestartRequiredNpfLinkRequired : ErrorState(
        "NpfLinkRequired", generalTitle, UiText.Resource(R.string.error_npf_link_required),
        positiveButtonText = UiText.Resource(R.string.dialog_ok), dismissible = false, retryable = false,
    ) {
        override fun equals(other: Any?) = other is RestartRequiredNpfLinkRequired
        override fun hashCode() = errorLocation.hashCode()
    }

    /**
     * The backend session is gone and could not be restored (its refresh token refused and the
     * relogin failed); MainActivity's launch answers it with the log-out path.
     */
    data class ReloginRequired(val location: String) : ErrorState(
        location, generalTitle, UiText.Resource(R.string.error_relogin_required),
        positiveButtonText = UiText.Resource(R.string.dialog_ok), dismissible = false, retryable = false,
    )

    /**
     * Unlike the restart-required states, this one stays retryable, so it leaves the error list
     * once handled.
     */
    class OnboardingAuthEulaUpdated : ErrorState(
        "OnboardingAuth", generalTitle, UiText.Resource(R.string.error_eula_updated),
        positiveButtonText = UiText.Resource(R.string.dialog_ok), dismissible = false,
    ) {
        override fun equals(other: Any?) = other is OnboardingAuthEulaUpdated
        override fun hashCode() = errorLocation.hashCode()
    }

    /**
     * Dismissible and retryable by default; only the positive button reads OK instead of Retry.
     */
    class NotificationSettingFailure : ErrorState(
        "NotificationSetting", generalTitle, UiText.Resource(R.string.error_notification_setting),
        positiveButtonText = UiText.Resource(R.string.dialog_ok),
    ) {
        override fun equals(other: Any?) = other is NotificationSettingFailure
        override fun hashCode() = errorLocation.hashCode()
    }

    class QrCodeReaderFailure : ErrorState(
        "QrCodeReader", generalTitle, UiText.Resource(R.string.error_qr_code_reader),
        positiveButtonText = UiText.Resource(R.string.dialog_ok),
    ) {
        override fun equals(other: Any?) = other is QrCodeReaderFailure
        override fun hashCode() = errorLocation.hashCode()
    }

    class LimitedUrlInvalidError : ErrorState(
        "FetchLimitedUrl", generalTitle, UiText.Resource(R.string.error_limited_url_invalid),
        positiveButtonText = UiText.Resource(R.string.dialog_ok),
    ) {
        override fun equals(other: Any?) = other is LimitedUrlInvalidError
        override fun hashCode() = errorLocation.hashCode()
    }

    /**
     * Shares the location ContentMagazine with ContentMagazineUnexpected, so the two hash alike
     * yet stay unequal because equals checks the type.
     */
    class ContentMagazineNetwork : ErrorState(
        "ContentMagazine", generalTitle, UiText.Resource(R.string.error_network),
    ) {
        override fun equals(other: Any?) = other is ContentMagazineNetwork
        override fun hashCode() = errorLocation.hashCode()
    }

    class ContentMagazineUnexpected : ErrorState(
        "ContentMagazine", generalTitle, UiText.Resource(R.string.error_content_text),
    ) {
        override fun equals(other: Any?) = other is ContentMagazineUnexpected
        override fun hashCode() = errorLocation.hashCode()
    }

    /**
     * ContentIsNoLongerAvailable, ContentPageNotFound and UnavailableContentShare show the same
     * description and differ only by type.
     */
    data class ContentIsNoLongerAvailable(val location: String) : ErrorState(
        location, generalTitle, UiText.Resource(R.string.error_content_no_longer_available),
        positiveButtonText = UiText.Resource(R.string.dialog_ok),
    )

    data class ContentPageNotFound(val location: String) : ErrorState(
        location, generalTitle, UiText.Resource(R.string.error_content_no_longer_available),
        positiveButtonText = UiText.Resource(R.string.dialog_ok),
    )

    data class ContentPageClosed(val location: String) : ErrorState(
        location, generalTitle, UiText.Resource(R.string.error_content_page_closed),
        positiveButtonText = UiText.Resource(R.string.dialog_ok),
    )

    /**
     * Its location is fixed; code takes part only in equality and hashing, so two expiries with
     * different codes are different states.
     */
    data class ContentSharePageExpired(val code: Int) : ErrorState(
        "ContentSharePage", generalTitle, UiText.Resource(R.string.error_share_page_expired),
        positiveButtonText = UiText.Resource(R.string.dialog_ok),
    )

    data class CannotShareRegionalRestrictedError(val location: String) : ErrorState(
        location, generalTitle, UiText.Resource(R.string.error_share_regional_restricted),
        positiveButtonText = UiText.Resource(R.string.dialog_ok),
    )

    data class CannotShareRegionalAgeRestrictionError(val location: String) : ErrorState(
        location, generalTitle, UiText.Resource(R.string.error_share_age_restricted),
        positiveButtonText = UiText.Resource(R.string.dialog_ok),
    )

    data class CannotShareRatingRestrictionError(val location: String) : ErrorState(
        location, generalTitle, UiText.Resource(R.string.error_share_rating_restricted),
        positiveButtonText = UiText.Resource(R.string.dialog_ok),
    )

    data class UnavailableContentShare(val location: String) : ErrorState(
        location, generalTitle, UiText.Resource(R.string.error_content_no_longer_available),
        positiveButtonText = UiText.Resource(R.string.dialog_ok),
    )

    /** [dismissible] is false where the screen can't go on without the calendar. */
    data class CalendarNotExistError(val location: String, val dismissible: Boolean) : ErrorState(
        location, generalTitle, UiText.Resource(R.string.error_calendar_not_exist),
        positiveButtonText = UiText.Resource(R.string.dialog_ok), dismissible = dismissible,
    )

    data class CannotUpdateOfficialEventSettings(val location: String) : ErrorState(
        location, generalTitle, UiText.Resource(R.string.error_official_event_settings),
        positiveButtonText = UiText.Resource(R.string.dialog_ok),
    )

    /** Maps a failure to the state that shows it. */
    object ErrorMapper {
        /**
         * Network failures become Network (NetworkCancelable when [cancelable]), the server's
         * maintenance answer Maintenance, a refused app version ForceUpdate; anything else is
         * Unexpected at [errorLocation].
         */
        fun mapToErrorStateOrDefault(
            throwable: Throwable,
            errorLocation: String,
            cancelable: Boolean = false,
        ): ErrorState = mapKnown(throwable, errorLocation, cancelable) ?: Unexpected(errorLocation)

        /** As [mapToErrorStateOrDefault], but an unknown failure gets the state of [restartRequiredStateFactory]. */
        fun mapToErrorState(
            throwable: Throwable,
            screenName: String,
            isLoadStreamFailure: Boolean,
            restartRequiredStateFactory: (ErrorLocation) -> ErrorState,
        ): ErrorState = mapKnown(throwable, screenName, isLoadStreamFailure)
            ?: restartRequiredStateFactory(ErrorLocation(screenName))

        // Returns null for any failure it doesn't know, so each public mapper picks its own
        // fallback; mapToErrorState passes isLoadStreamFailure as cancelable. The first matching
        // branch wins: an IOException with cancelable true gives NetworkCancelable(location), a
        // ServerApiException without errorExtra gives Maintenance with no server text and a null
        // end time, and a StatusCodeException other than 401 falls through to null.
        private fun mapKnown(throwable: Throwable, location: String, cancelable: Boolean): ErrorState? =
            when (throwable) {
                is NetworkException, is IOException ->
                    if (cancelable) NetworkCancelable(location) else Network(location)
                is ServerApiException -> Maintenance(
                    location,
                    UiText.Plain(throwable.serverError.errorExtra?.maintenanceMessage.orEmpty()),
                    throwable.serverError.errorExtra?.maintenanceEndTime,
                )
                is ApiErrorException -> ForceUpdate(location)
                // A 401 reaches a caller only when the auth interceptor could neither refresh nor log in again.
                is StatusCodeException -> if (throwable.statusCode == 401) ReloginRequired(location) else null
                else -> null
            }
    }

    companion object {
        /**
         * Computed on each read, with no backing field; every state except Maintenance and
         * ForceUpdate uses this loading-error title.
         */
        private val generalTitle: UiText get() = UiText.Resource(R.string.loading_error_title)

        /**
         * Passes no cancelable flag, so a network failure here becomes the non-dismissible Network
         * state and an unknown one Unexpected at safeContext.
         */
        fun mapToErrorStateOrDefault(e: Throwable, safeContext: String): ErrorState =
            ErrorMapper.mapToErrorStateOrDefault(e, safeContext)

        /** An error that a web page reports from [location] of the screen [screenName]. */
        fun forLocation(location: Any?, screenName: String): ErrorState = Unexpected(screenName)
    }
}
