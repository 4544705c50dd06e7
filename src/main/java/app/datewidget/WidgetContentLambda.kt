/*
 * Renders the current DateWidgetState through DateWidgetView.renderWidget, wiring the click action
 * to OpenMainScreenAction and the retry action to RefreshAction. Because Content reads
 * stateHolder.value, the composable recomposes whenever the settings collector stores a new state.
 */
package app.datewidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.glance.GlanceId
import androidx.glance.appwidget.action.actionRunCallback
import app.notify2.NotificationNavigator as AppNavigator
import com.jaldavan.aquavast.widget.core.OpenMainScreenAction
import com.jaldavan.aquavast.widget.date.RefreshAction

internal class WidgetContentLambda(
    private val context: Context,
    private val glanceId: GlanceId,
    private val imageLoader: AppNavigator,
    private val stateHolder: MutableState<DateWidgetState>,
) {
    @Composable
    fun Content() {
        val currentState = stateHolder.value

        val refreshCallbacks = actionRunCallback<RefreshAction>()
        val openMainCallbacks = actionRunCallback<OpenMainScreenAction>()

        // MonthBuilder is remembered per imageLoader, so it is rebuilt only when a different
        // navigator instance is passed, not on every state change.
        val widgetContentProperties = remember(imageLoader) {
            MonthBuilder(
                imageLoader = imageLoader,
            )
        }

        DateWidgetView.renderWidget(
            context = context,
            state = currentState,
            glanceId = glanceId,
            clickAction = openMainCallbacks,
            retryAction = refreshCallbacks,
            onLogin = widgetContentProperties
        )
    }
}
