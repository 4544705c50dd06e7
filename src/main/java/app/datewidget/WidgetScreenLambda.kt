/*
 * Owns the widget's state for one composition: it seeds a remembered MutableState with the
 * preloaded state, starts a settings collector that writes into it, and provides ContextHost
 * values keyed on the current state's ip.
 */
package app.datewidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.glance.GlanceId
import app.analytics.ContentTracker
import app.calendar5.DataStoreApi
import app.context.ContextHost
import app.notify2.NotificationNavigator as AppNavigator
import environment.LocaleResolver

internal class WidgetScreenLambda(
    private val scheduleRepository: DataStoreApi,
    private val dispatchers: DateWidgetLoader,
    private val refreshScheduler: ContentTracker,
    private val preferences: LocaleResolver,
    private val initialState: DateWidgetState,
    private val context: Context,
    private val glanceId: GlanceId,
    private val imageLoader: AppNavigator,
) {
    @Composable
    fun Content() {
        // remember keeps the same holder across recompositions; without it, each recomposition
        // would reset to initialState and lose the collected updates.
        val stateHolder = remember { mutableStateOf(initialState) }

        val collectState = remember(scheduleRepository, dispatchers) {
            CollectStateLambda(scheduleRepository, dispatchers, stateHolder)
        }

        // The collection is cancelled and restarted only when scheduleRepository changes; the
        // running coroutine keeps whichever collectState it captured at launch.
        LaunchedEffect(scheduleRepository) {
            collectState.collect()
        }

        val actualIp = stateHolder.value.ip
        ContextHost.provide(
            refreshScheduler,
            preferences,
            actualIp
        ) {
            WidgetContentLambda(
                context,
                glanceId,
                imageLoader,
                stateHolder
            ).Content()
        }
    }
}
