/*
 * Turns an ErrorState into a CenteredErrorMessage, resolving each text against the current Android
 * context and locale. Maintenance errors get a scrollable screen that cannot be dismissed. Its
 * optional sub-message shows when maintenance ends, formatted with the weekday in the chosen zone.
 * Every other state supplies its own title, description, button texts and dismissible flag. In
 * both cases the positive button runs ErrorUiListener.handleError in a coroutine tied to this
 * composition, while the negative button calls showError directly with the same state.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.jaldavan.aquavast.R
import environment.LocalLocaleResolver
import app.error2.ErrorState
import app.notification.format.DateFormatUtils
import app.text.UiText
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import kotlinx.coroutines.launch
import java.time.ZoneId

object ErrorScreens {
    @Composable
    fun ErrorScreen(
        errorState: ErrorState,
        errorUiListener: ErrorUiListener,
        zoneId: ZoneId? = null
    ) {
        // No zone (null) formats in the device's zone.
        val referenceZoneId = zoneId ?: ZoneId.systemDefault()
        val context = LocalContext.current
        val currentLocale = LocalLocaleResolver.current.languageLocale
        // This scope is cancelled when the screen leaves the composition, so a handleError call
        // still running at that point is cancelled with it.
        val scope = rememberCoroutineScope()
        when (errorState) {
            is ErrorState.Maintenance -> {
                // Formatting failures fall back to an empty line instead of hiding the message
                val subMessage =
                    errorState.maintenanceEndedAt?.let { endedAt ->
                        val template = context.getString(R.string.template_maintenance_end_time)
                        // When maintenanceEndedAt is null the let block is skipped and subMessage
                        // stays null, so no end-time line is passed at all.
                        try {
                            // The weekday is taken in the same zone that is passed for formatting,
                            // so an end time near midnight gets the day that matches the printed
                            // time.
                            DateFormatUtils.formatWithWeekday(
                                template,
                                endedAt,
                                endedAt.atZone(referenceZoneId).dayOfWeek,
                                context,
                                referenceZoneId,
                                currentLocale
                            )
                        } catch (e: Throwable) {
                            ""
                        }
                    }
                // Unlike the other states, the message is read straight from
                // errorState.message.text rather than from getDescription. The content scrolls
                // vertically so that long text plus the end-time line stay reachable.
                CenteredErrorMessage(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    title = errorState.getTitle().getString(context),
                    message = errorState.message.text,
                    retryAction = {
                        scope.launch {
                            errorUiListener.handleError(errorState)
                        }
                    },
                    buttonText = errorState.getPositiveButtonText().getString(context),
                    dismissAction = {
                        errorUiListener.showError(errorState)
                    },
                    subMessage = subMessage,
                    dismissButtonText = (errorState.getNegativeButtonText() as UiText.Plain).text,
                    isDismissible = false
                )
            }

            else -> {
                val title = errorState.getTitle().getString(context)
                val description = errorState.getDescription().getString(context)
                val buttonText = errorState.getPositiveButtonText().getString(context)
                val dismissText = errorState.getNegativeButtonText().getString(context)
                // Only this branch lets the state decide whether the message can be dismissed; the
                // maintenance branch always passes false.
                val cancellable = errorState.isDismissible()
                CenteredErrorMessage(
                    title = title,
                    message = description,
                    retryAction = {
                        scope.launch { errorUiListener.handleError(errorState) }
                    },
                    buttonText = buttonText,
                    dismissAction = { errorUiListener.showError(errorState) },
                    dismissButtonText = dismissText,
                    isDismissible = cancellable
                )
            }
        }
    }
}
