/*
 * Glance widget entry point: provideGlance pulls its dependencies from the Hilt application
 * component through WidgetEntryPoint, loads a first DateWidgetState before composing, and then
 * hands everything to WidgetScreenLambda, which keeps that state current. Composition failures are
 * recorded to Crashlytics and logged through Timber after the default handling.
 */
package app.datewidget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import app.analytics.ContentTracker
import app.calendar5.DataStoreApi
import app.crashlytics.Crashlytics
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber
import app.notify2.NotificationNavigator
import environment.AndroidLocaleResolver

class ScheduleWidgetReceiver : GlanceAppWidget(errorUiLayout = 0) {
    /**
     * SizeMode.Exact composes the content for each exact size the host reports, so the layouts
     * receive the real widget dimensions.
     */
    override val sizeMode = SizeMode.Exact

    override fun onCompositionError(
        context: Context,
        glanceId: GlanceId,
        appWidgetId: Int,
        throwable: Throwable,
    ) {
        // The super call runs first, so the library's default error handling still happens before
        // the exception is reported.
        super.onCompositionError(context, glanceId, appWidgetId, throwable)
        val entryPoint: WidgetEntryPoint =
            EntryPointAccessors.fromApplication(context.applicationContext, WidgetEntryPoint::class.java)
        entryPoint.getCrashlytics().recordException(throwable)
        Timber.e(throwable)
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val entryPoint: WidgetEntryPoint =
            EntryPointAccessors.fromApplication(context.applicationContext, WidgetEntryPoint::class.java)
        val scheduleRepository = entryPoint.getDataStoreApi()
        val dispatchers = entryPoint.getDispatchers()
        val router = entryPoint.getContentTracker()
        val preferences = entryPoint.getLocaleResolver()
        val imageLoader = entryPoint.getNotificationNavigator()

        // Fetching before provideContent lets the first frame render from a loaded state; later
        // updates come from the settings collection.
        val initialState = dispatchers.fetchDateWidget()

        provideContent {
            WidgetScreenLambda(
                scheduleRepository,
                dispatchers,
                router,
                preferences,
                initialState,
                context,
                id,
                imageLoader
            ).Content()
        }
    }

    interface WidgetEntryPoint {
        fun getDataStoreApi(): DataStoreApi
        fun getDispatchers(): DateWidgetLoader
        fun getContentTracker(): ContentTracker
        fun getLocaleResolver(): AndroidLocaleResolver
        fun getNotificationNavigator(): NotificationNavigator
        fun getCrashlytics(): Crashlytics
    }
}
