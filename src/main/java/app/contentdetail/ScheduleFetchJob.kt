/*
 * Suspending job that loads the official schedule entry for `scheduleType` and reports the outcome
 * through the view model. Success emits a calendar-event result on the event channel; any other
 * failure goes to the error state with a retry that dispatches the same fetch again.
 */
package app.contentdetail

import app.calendar10.ScheduleEntryLoader
import contentdetail.ContentJSBridgeCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import schedule.ScheduleType

class ScheduleFetchJob(
    private val viewModel: ContentDetailViewModel,
    private val scheduleType: String
){
    suspend operator fun invoke() {
        try {
            val schedule = coroutineScope {
                ScheduleEntryLoader(
                    ScheduleType.Official,
                    viewModel.preferenceStore,
                    scheduleType
                ).load()
            } ?: error("ScheduleType.OFFICIAL [$scheduleType] not found")
            viewModel.eventChannel.emit(
                ContentJSBridgeCallback.ShowCalendarEventResult(
                    ContentJSBridgeCallback.ShowCalendarEventResult.ShowCalendarEventSuccess(
                        schedule
                    )
                )
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that cancelling the job stops it instead of being
            // reported as a fetch error.
            throw e
        } catch (e: Throwable) {
            viewModel.errorState.reportError(
                viewModel.toErrorState(e, "EventScheduleFetch", false),
                dispatchAction = { viewModel.dispatchEventScheduleFetch(scheduleType) },
                close = viewModel::makeCloseRequiredOnError,
                throwable = e
            )
        }
    }
}
