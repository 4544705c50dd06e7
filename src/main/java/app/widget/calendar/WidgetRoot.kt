/*
 * Root composable of the widget. It holds WidgetState in remembered Compose state and refreshes it
 * from a collector while the composition is alive. It wraps the content in ContextProvider, keyed
 * by the current state's ip.
 */
package app.widget.calendar

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.glance.GlanceId
import app.analytics.ContentTracker
import app.calendar5.DataStoreApi
import app.context.ContextProvider
import app.notify2.NotificationNavigator
import environment.LocaleResolver
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.buffer

@Composable
internal fun WidgetRoot(
    scheduleRepository: DataStoreApi,
    session: ContentSource,
    calendarRepository: ContentTracker,
    preferences: LocaleResolver,
    initialState: WidgetState,
    context: Context,
    glanceId: GlanceId,
    actionCallback: NotificationNavigator
) {
    // Seeded once. A different initialState passed on a later recomposition is ignored, because
    // remember keeps the first holder.
    val stateHolder = remember { mutableStateOf(initialState) }
    // Collection restarts only if a different scheduleRepository instance arrives. It is cancelled
    // when the composition ends.
    LaunchedEffect(scheduleRepository) {
        // Keeps only the newest pending emission while a load runs. For example, three emissions
        // arriving during one load cause just one more load.
        scheduleRepository.observeSettings()
            .buffer(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
            .collect(
                collector = ScheduleFlowCollector( session,stateHolder)
            )
    }
    ContextProvider(calendarRepository, preferences, stateHolder.value.ip) {
        WidgetContent(
            context = context,
            glanceId = glanceId,
            actionCallback = actionCallback,
            stateHolder = stateHolder
        )
    }
}
