/*
 * Works out what the date widget should show. It returns NotLoggedIn, without fetching, when there
 * is no login, the skin selection is not completed, or the first character type read from settings
 * is NONE. Otherwise it fetches resource details for that character type and turns the server
 * timestamp into a local date. It wraps the date and details in Success, or records any fetch
 * error and returns Failure with the same character type.
 */
package app.datewidget

import app.calendar5.DataStoreApi
import app.calendar5.ResourceSource
import app.nintendo.model.CharacterType
import environment.TimeSource
import kotlinx.coroutines.flow.first
import app.crashlytics.Crashlytics as CrashReporter
import app.session.SessionRepository
import java.time.Instant
import java.time.LocalDate
import java.util.concurrent.CancellationException

class DateWidgetLoader(
    val featureGate: SessionRepository,
    val widgetsRepository: ResourceSource,
    val ipSkinRepository: DataStoreApi,
    val dateTimeProvider: TimeSource,
    val crashlytics: CrashReporter,
) {

    suspend fun fetchDateWidget(): DateWidgetState {
        if (!featureGate.isLoggedIn()) {
            return DateWidgetState.NotLoggedIn
        }

        if (!ipSkinRepository.isIpSkinSelectCompleted()) {
            return DateWidgetState.NotLoggedIn
        }

        val settings = ipSkinRepository.observeSettings()
        val characterType = settings.first()
        if (characterType == CharacterType.NONE) {
            return DateWidgetState.NotLoggedIn
        }

        crashlytics.log("DateWidget:START_FETCHING_DATA")

        return try {
            crashlytics.log("DateWidget:START_FETCHING_ASSET")
            val resourceDetails = widgetsRepository.fetchDetails(characterType)

            // The date comes from the server's time, not the device clock, read in the provider's
            // zone; for example, epoch millis 0 gives 1970-01-01 in UTC but 1969-12-31 in a zone
            // behind UTC.
            val currentDate = LocalDate.ofInstant(
                Instant.ofEpochMilli(resourceDetails.serverTimeMillis),
                dateTimeProvider.zoneId,
            )

            val widget = DateWidgetData(currentDate, resourceDetails)

            DateWidgetState.Success(widget, characterType)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            crashlytics.recordException(e)
            DateWidgetState.Failure(e, characterType)
        }
    }
}
