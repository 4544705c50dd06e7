/*
 * Renders a Glance home-screen widget from a fetched state and keeps it in step with the selected
 * settings. provideGlance pulls its collaborators from the application's Hilt entry point and
 * loads one state and the current settings before composing. Inside provideContent, the state sits
 * in remembered Compose state, and a LaunchedEffect replaces it with a fresh fetch on each
 * settings emission. The settings value also feeds ContextHost.provide, which wraps the render.
 * Composition failures go through the default handling, then to Crashlytics and the log.
 */
package app.calendar

import android.content.Context
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.provideContent
import androidx.glance.state.PreferencesGlanceStateDefinition
import app.analytics.ContentTracker
import app.calendar5.DataStoreApi
import app.context.ContextHost
import app.crashlytics.Crashlytics
import app.notify2.NotificationNavigator
import com.jaldavan.aquavast.widget.content.RefreshAction
import com.jaldavan.aquavast.widget.core.OpenMainScreenAction
import dagger.hilt.android.EntryPointAccessors
import environment.AndroidLocaleResolver
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * The content widget (ContentWidgetProvider): today's recommended contents of the selected IP.
 */
class WidgetReceiver : GlanceAppWidget(errorUiLayout = 0) {

    /**
     * Read through EntryPointAccessors from the application context, both in provideGlance and in
     * onCompositionError. Each getter hands out one dependency used below.
     */
    interface WidgetEntryPoint {
        fun getDataStoreApi(): DataStoreApi

        fun getWidgetSource(): ContentWidgetFetcher

        fun getContentTracker(): ContentTracker

        fun getLocaleResolver(): AndroidLocaleResolver

        fun getNotificationNavigator(): NotificationNavigator

        fun getCrashlytics(): Crashlytics
    }

    /**
     * Exact mode recomposes for every size the launcher reports; the layout reads the size itself.
     */
    override val sizeMode = SizeMode.Exact

    /**
     * Each widget instance's Glance state is stored as Preferences.
     */
    override val stateDefinition = PreferencesGlanceStateDefinition

    override fun onCompositionError(
        context: Context,
        glanceId: GlanceId,
        appWidgetId: Int,
        throwable: Throwable
    ) {
        super.onCompositionError(context, glanceId, appWidgetId, throwable)
        // The entry point is looked up again here because this callback cannot reach
        // provideGlance's locals.
        EntryPointAccessors.fromApplication(context.applicationContext, WidgetEntryPoint::class.java)
            .getCrashlytics().recordException(throwable)
        Timber.e(throwable)
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val entryPoint: WidgetEntryPoint =
            EntryPointAccessors.fromApplication(context.applicationContext, WidgetEntryPoint::class.java)
        val skinRepository = entryPoint.getDataStoreApi()
        val fetcher = entryPoint.getWidgetSource()
        val tracker = entryPoint.getContentTracker()
        val localeResolver = entryPoint.getLocaleResolver()
        val navigator = entryPoint.getNotificationNavigator()

        // Loaded before composing, so the first frame shows data.
        val initialState = fetcher.fetch()
        // first() suspends until the settings flow emits once. That value seeds collectAsState, so
        // the first composition already has a selection instead of waiting for the flow.
        val initialIp = skinRepository.observeSettings().first()

        provideContent {
            // remember keeps the fetched state across recompositions; only the LaunchedEffect
            // below replaces it.
            val stateHolder = remember { mutableStateOf(initialState) }
            val ip by skinRepository.observeSettings().collectAsState(initialIp)
            // Every change of the selected skin reloads the contents; while a reload runs, only
            // the newest change waits.
            LaunchedEffect(skinRepository) {
                // Keyed on the repository, so the collection starts once and lasts for the whole
                // content session. For example, if changes A, B and C arrive while a fetch runs, B
                // drops A and C drops B, so one more fetch follows, for C.
                skinRepository.observeSettings()
                    .buffer(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
                    .collect { stateHolder.value = fetcher.fetch() }
            }
            ContextHost.provide(tracker, localeResolver, ip) {
                renderContentWidget(
                    context = context,
                    state = stateHolder.value,
                    glanceId = id,
                    // renderState hands its third argument to the error panel's retry and its fifth
                    // to the taps that open the app.
                    onTap = actionRunCallback<RefreshAction>(),
                    onRetry = actionRunCallback<OpenMainScreenAction>(),
                    onOpen = { navigator.openFromWidget() }
                )
            }
        }
    }
}
