package app.widget.calendar

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.glance.GlanceId
import androidx.glance.action.actionParametersOf
import app.notify2.NotificationNavigator
import app.widget.remote.ActionCallbackConfig
import com.jaldavan.aquavast.widget.calendar.RefreshAction
import com.jaldavan.aquavast.widget.core.OpenMainScreenAction

@Composable
internal fun WidgetContent(
    context: Context,
    glanceId: GlanceId,
    actionCallback: NotificationNavigator,
    stateHolder: MutableState<WidgetState>
) {
    // Reading stateHolder.value here makes this content recompose whenever the state is replaced.
    val state = stateHolder.value
    // The refresh and open-main-screen actions take no parameters, and navigation goes to
    // actionCallback.
    updateWidget(
        context = context,
        state = state,
        glanceId = glanceId,
        actionCallbackConfig = ActionCallbackConfig(
            actionClass = RefreshAction::class.java,
            parameters = actionParametersOf()
        ),
        actionCallbackConfig2 = ActionCallbackConfig(
            actionClass = OpenMainScreenAction::class.java,
            parameters = actionParametersOf()
        ),
        actionCallback = { actionCallback.openFromWidget() }
    )
}
