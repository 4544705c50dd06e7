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
import app.crash.Crashlytics
import timber.log.Timber
import app.navigation.NotificationNavigatorImpl
import app.widget.remote.RememberSaveableHelper
import environment.AndroidLocaleResolver

class CalendarWidget : GlanceAppWidget(errorUiLayout = 0) {

    interface WidgetEntryPoint {

        fun getRefreshScheduler(): DataStoreApi

        fun getUserSession(): ContentSource

        fun getRouter(): ContentTracker

        fun getSessionHolder(): AndroidLocaleResolver

        fun getRepository(): NotificationNavigatorImpl

        fun getTelemetry(): Crashlytics
    }

    /**
     * Single mode composes the content once, at the widget's minimum size, whatever size it is
     * resized to.
     */
    override val sizeMode = SizeMode.Single

    /**
     * Glance keeps this widget's state as Preferences, separately for each glanceId.
     */
    override val stateDefinition = PreferencesGlanceStateDefinition

    override fun onCompositionError(
        context: Context,
        glanceId: GlanceId,
        appWidgetId: Int,
        throwable: Throwable
    ) {
        super.onCompositionError(context, glanceId, appWidgetId, throwable)
        // Dependencies are looked up through the application context, as in provideGlance.
        RememberSaveableHelper.get(WidgetEntryPoint::class.java, context.applicationContext).apply {
            getTelemetry().recordException(throwable)
            Timber.logError(throwable)
        }
    }

    override suspend fun provideGlance(context: Context, glanceId: GlanceId) {
        val entryPoint: WidgetEntryPoint = RememberSaveableHelper.get(
            entryPointClass = WidgetEntryPoint::class.java,
            context = context.applicationContext
        )
        val refreshScheduler = entryPoint.getRefreshScheduler()
        val userSession = entryPoint.getUserSession()
        val router = entryPoint.getRouter()
        val sessionHolder = entryPoint.getSessionHolder()
        val repository = entryPoint.getRepository()
        // The state is loaded before composing, so the first frame shows data without waiting for
        // the settings flow to emit.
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
        val WIDGET_SIZE = DpSize(width = 260.dp, height = 260.dp)
        val HEADER_HEIGHT = 41.dp
        val ROW_HEIGHT = 53.dp
        val PADDING = 7.dp
    }
}
