/*
 * Service-scope component that fills the fields of the push messaging service and the content
 * playback service from the app graph. Values come from the graph's providers or its factory
 * methods. For the push service, the controller is assembled here from several of those values.
 */
package app.di;

import app.content.route.PlaybackServiceInjector;
import com.jaldavan.aquavast.feature.content.ContentPlaybackService;
import com.jaldavan.aquavast.platform.notification.PushMessagingService;
import dagger.hilt.internal.GeneratedComponent;
import notification.NotificationDispatcher;
import notification.PushMessagingServiceInjector;

public final class ServiceInjector implements PlaybackServiceInjector, PushMessagingServiceInjector, dagger.hilt.android.components.ServiceComponent, GeneratedComponent {
    public final AppComponent2 appComponent;

    public ServiceInjector(AppComponent2 appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void injectPushMessagingService(PushMessagingService pushMessagingService) {
        AppComponent2 component = appComponent;
        // Token and session repositories come from factory methods on the graph, not through
        // providers.
        pushMessagingService.fcmTokenRepository = component.createBookmarkDeps();
        pushMessagingService.notificationSettings = component.logger.get();
        pushMessagingService.crashlytics = component.crashlytics.get();
        pushMessagingService.sessionRepository = component.createRetryPolicy();
        // The controller is new on every injection: a NotificationDispatcher over a
        // NotificationConfig built from the graph's clock and analytics plugin, plus the forecast
        // callback and crash reporter providers.
        pushMessagingService.pushMessagingController = new NotificationDispatcher(new notification.NotificationConfig(component.createClock(), component.createAnalyticsPlugin()), component.forecastCallback.get(), component.crashlytics.get());
    }

    @Override
    public void inject(ContentPlaybackService contentPlaybackService) {
        AppComponent2 component = appComponent;
        // Each get() runs at injection time, so the service keeps whatever the three providers
        // return then.
        contentPlaybackService.aquavastAnalytics = component.eventSink.get();
        contentPlaybackService.contentDetailNavigator = component.pendingIntentFactory.get();
        contentPlaybackService.simpleCache = component.cacheStorage.get();
    }
}
