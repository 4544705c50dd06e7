/*
 * Reads the current WidgetState and passes it to updateWidget along with three actions. The
 * actions are a run-callback for OpenMainScreenAction, a run-callback for RefreshAction, and a
 * lambda that calls openFromWidget.
 */
package app.widget.calendar

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.glance.GlanceId
import androidx.glance.action.actionParametersOf
import app.notify2.NotificationNavigator
import androidx.glance.appwidget.action.actionRunCallback
import com.jaldavan.aquavast.widget.calendar.RefreshAction
import com.jaldavan.aquavast.widget.core.OpenMainScreenAction

@Composable
internal fun WidgetContent(
    context: Context,
    glanceId: GlanceId,
    actionCallback: NotificationNavigator,
    stateHolder: MutableState<WidgetState>
) {
    // Reading the value during composition subscribes to it, so each write from
    // ScheduleFlowCollector recomposes this content.
    val state = stateHolder.value
    // Both callbacks get empty action parameters.
    updateWidget(
        context = context,
        state = state,
        glanceId = glanceId,
        // A tap on the widget opens the app; the error panel's retry refreshes the widget.
        primaryAction = actionRunCallback<OpenMainScreenAction>(actionParametersOf()),
        secondaryAction = actionRunCallback<RefreshAction>(actionParametersOf()),
        onRetry = { actionCallback.openFromWidget() }
    )
}
