/*
 * Holds the state of one calendar detail screen: the display zone and locale, a schedule that may
 * be null, the spot link and its loading flag, and flags for dialogs, back navigation and hiding.
 */
package app.calendar8

import schedule.Schedule
import java.net.URI
import java.time.ZoneId
import java.util.Locale

data class CalendarDetailUiState(
    val zone: ZoneId,
    val locale: Locale,
    val schedule: Schedule?,
    val isLoadingSpot: Boolean,
    val spotUrl: URI?,
    val backRequiredOnError: Boolean,
    val backRequiredOnDelete: Boolean,
    val hasOpenedOSCalendarConfirmDialog: Boolean = false,
    val isUserScheduleIconEditable: Boolean,
    val shouldShowDisableUserIconChangeDialog: Boolean,
    val shouldShowOfficialEventHideConfirmation: Boolean,
    val isHidden: Boolean
)
