/*
 * Glance app widget that shows the calendar. When the system asks for content, provideGlance takes
 * its collaborators from the Hilt entry point on the application context, loads a first
 * WidgetState, and passes it all to WidgetRoot, which keeps observing for changes. Composition
 * errors go to the base class first, then to Crashlytics and the log.
 */
package app.widget.calendar

import android.content.Context
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.state.PreferencesGlanceStateDefinition
import app.analytics.ContentTracker
import app.calendar5.DataStoreApi
import app.crashlytics.Crashlytics
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber
import app.notify2.NotificationNavigator
import environment.AndroidLocaleResolver

class CalendarWidget : GlanceAppWidget(errorUiLayout = 0) {

    /**
     * Resolved through EntryPointAccessors on the application context in both overrides; the
     * widget gets nothing by constructor injection.
     */
    interface WidgetEntryPoint {

        fun getDataStoreApi(): DataStoreApi

        fun getUserSession(): ContentSource

        fun getContentTracker(): ContentTracker

        fun getLocaleResolver(): AndroidLocaleResolver

        fun getNotificationNavigator(): NotificationNavigator

        fun getCrashlytics(): Crashlytics
    }

    /**
     * With Single, Glance composes one layout per widget instead of one per reported size.
     */
    override val sizeMode = SizeMode.Single

    /**
     * Glance state is kept in a Preferences DataStore for each glance id.
     */
    override val stateDefinition = PreferencesGlanceStateDefinition

    override fun onCompositionError(
        context: Context,
        glanceId: GlanceId,
        appWidgetId: Int,
        throwable: Throwable
    ) {
        super.onCompositionError(context, glanceId, appWidgetId, throwable)
        // The entry point is resolved again here because onCompositionError does not share the
        // instance fetched in provideGlance.
        EntryPointAccessors.fromApplication(context.applicationContext, WidgetEntryPoint::class.java).apply {
            getCrashlytics().recordException(throwable)
            Timber.e(throwable)
        }
    }

    override suspend fun provideGlance(context: Context, glanceId: GlanceId) {
        val entryPoint: WidgetEntryPoint = EntryPointAccessors.fromApplication(
            context = context.applicationContext,
            entryPoint = WidgetEntryPoint::class.java
        )
        // The local names differ from the getter types: DataStoreApi, ContentTracker,
        // LocaleResolver and NotificationNavigator go to the matching WidgetRoot parameters.
        val refreshScheduler = entryPoint.getDataStoreApi()
        val userSession = entryPoint.getUserSession()
        val router = entryPoint.getContentTracker()
        val sessionHolder = entryPoint.getLocaleResolver()
        val repository = entryPoint.getNotificationNavigator()
        // Loading before provideContent lets the first composed frame show real state instead of
        // waiting for the observed flow to emit.
        val initialWidgetState = userSession.load()
        provideContent {
            WidgetRoot(
                scheduleRepository = refreshScheduler,
                session = userSession,
                calendarRepository = router,
                preferences = sessionHolder,
                initialState = initialWidgetState,
                context = context,
                glanceId = glanceId,
                actionCallback = repository
            )
        }
    }

    companion object {
        /**
         * At 260 by 260 dp this is taller than largeSize's 250 dp, so a widget of this height
         * counts as large.
         */
        val WIDGET_SIZE = DpSize(width = 260.dp, height = 260.dp)
        val HEADER_HEIGHT = 41.dp
        val ROW_HEIGHT = 53.dp
        val PADDING = 7.dp

        /**
         * The calendar widget's minimum size (res/xml/calendar_widget_info); a placed calendar
         * widget at least this tall counts as large, a lower one as medium.
         */
        val largeSize = DpSize(width = 250.dp, height = 250.dp)
    }
}
