/*
 * Activity-scoped component that takes singletons from the app graph and the retained scope from
 * its parent. It supplies the Hilt ViewModel factory setup, made of a map of allowed ViewModel
 * class names plus a builder for ViewModel components sharing the same app and parent graphs. It
 * also injects fields into the main activity and the deep-link activity.
 */
package app.di;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.jaldavan.aquavast.MainActivity;
import com.jaldavan.aquavast.deeplink.DeepLinkHandlingActivity;
import deeplink.DeepLinkUriParser;
import factory.ComponentBuilder;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ActivityComponent extends AppComponent {
    /**
     * Source of every app-wide provider and factory method used in inject.
     */
    public final AppComponent2 appComponent;
    /**
     * Activity-retained parent, passed on to each ViewModel component builder so ViewModels share
     * its lifetime.
     */
    public final ViewModelComponent parentComponent;

    public ActivityComponent(AppComponent2 appComponent, ViewModelComponent parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }

    @Override
    public InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The keys map is rebuilt on every call; the builder receives the same two graphs that
        // getViewModelComponentBuilder passes.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ComponentBuilder(2, appComponent, parentComponent));
    }

    @Override
    public ComponentBuilder getViewModelComponentBuilder() {
        // A new builder each call; all ViewModel graphs it creates hang off the same app component
        // and retained parent.
        return new ComponentBuilder(2, appComponent, parentComponent);
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Every entry maps to TRUE, so lookups only distinguish listed names from unlisted ones.
        Boolean bool = Boolean.TRUE;
        // 37 equals the number of put calls below. Keep this figure and both uses of it in step
        // when adding or removing entries.
        Preconditions.checkArgument(37 >= 0, "expectedSize");
        // Keys are fully qualified names, so equal simple names in different packages (two
        // ScheduleViewModel, two NotificationSettingViewModel) are separate entries; an exact
        // repeat would make build() throw IllegalArgumentException.
        ImmutableMap.Builder<String, Boolean> mapBuilder = ImmutableMap.builderWithExpectedSize(37);
        // Keys are strings, not Class objects; Class lookups match on the class name, so renaming
        // or moving a ViewModel class requires editing its string here too, or it silently stops
        // matching.
        mapBuilder.put("com.jaldavan.aquavast.feature.settings.ui.qrcode.AboutQrCodeViewModel", bool);
        mapBuilder.put("announcement.ui2.AnnouncementViewModel", bool);
        mapBuilder.put("announcement.ui2.AnnouncementFlowViewModel", bool);
        mapBuilder.put("i9.p", bool);
        mapBuilder.put("app.feed2.BrowsingHistoryViewModel", bool);
        mapBuilder.put("app.calendar.events.ScheduleViewModel", bool);
        mapBuilder.put("app.schedule2.ScheduleViewModel", bool);
        mapBuilder.put("app.calendar4.CalendarSettingViewModel", bool);
        mapBuilder.put("app.calendar7.CalendarViewModel", bool);
        mapBuilder.put("contentdetail.ContentDetailViewModel", bool);
        mapBuilder.put("app.contentdetail.PlaybackSessionViewModel", bool);
        mapBuilder.put("app.onboarding.OnboardingViewModel", bool);
        mapBuilder.put("app.calendar4.HiddenEventsViewModel", bool);
        mapBuilder.put("com.jaldavan.aquavast.feature.settings.home.HomeSettingViewModel", bool);
        mapBuilder.put("app.feed.HomeViewModel", bool);
        mapBuilder.put("com.jaldavan.aquavast.feature.settings.ui.calendar.InGameEventCalendarSettingViewModel", bool);
        mapBuilder.put("app.onboarding.IpSelectViewModel", bool);
        mapBuilder.put("app.bootstrap.LicenseViewModel", bool);
        mapBuilder.put("com.jaldavan.aquavast.MainActivityViewModel", bool);
        mapBuilder.put("com.jaldavan.aquavast.feature.announcement.ui.AnnouncementDetailViewModel", bool);
        mapBuilder.put("app.feed3.NewsFeedViewModel", bool);
        mapBuilder.put("app.actions.WebViewViewModel", bool);
        mapBuilder.put("app.notification.settings.NotificationSettingViewModel", bool);
        mapBuilder.put("app.calendar6.CalendarSettingsViewModel", bool);
        mapBuilder.put("app.npf2.AlarmViewModel", bool);
        mapBuilder.put("app.npf2.NpfViewModel", bool);
        mapBuilder.put("app.prinorel.QrCodeCheckInViewModel", bool);
        mapBuilder.put("com.jaldavan.aquavast.feature.settings.ui.qrcode.QrCodeViewModel", bool);
        mapBuilder.put("app.notification.settings2.NotificationSettingViewModel", bool);
        mapBuilder.put("app.account2.LogoutViewModel", bool);
        mapBuilder.put("app.soundcheck.SoundCheckViewModel", bool);
        mapBuilder.put("app.alredex.help.AlreDexHelpViewModel", bool);
        mapBuilder.put("app.soundcheck.SpotDetailViewModel", bool);
        mapBuilder.put("app.soundcheck.SpotListViewModel", bool);
        mapBuilder.put("com.jaldavan.aquavast.feature.settings.webview.TokenRequiredWebViewViewModel", bool);
        mapBuilder.put("app.nav.SpotViewModel", bool);
        mapBuilder.put("com.jaldavan.aquavast.feature.onboarding.ui.OnboardingUnavailableViewModel", bool);
        // The immutable map is wrapped so callers can query it with Class keys.
        return LazyClassKeyMap.of(mapBuilder.build());
    }

    @Override
    public void injectDeepLinkActivity(DeepLinkHandlingActivity deepLinkHandlingActivity) {
        // The parser is created directly per injection and needs nothing from the graph.
        deepLinkHandlingActivity.deepLinkUriParser = new DeepLinkUriParser();
    }

    @Override
    public void inject(MainActivity mainActivity) {
        AppComponent2 component = appComponent;
        // Each provider's get() runs at injection time, so the activity holds whatever instances
        // the providers return at that moment.
        mainActivity.analyticsEventTracker = component.analyticsEventTracker.get();
        mainActivity.aquavastCrashlytics = component.crashlytics.get();
        mainActivity.errorActivityHandler = component.errorActivityHandler.get();
        // This field is filled by a factory method on the graph rather than through a provider.
        mainActivity.localeProvider = component.createHttpClientConfig();
        mainActivity.dateTimeProvider = component.dateTimeProvider.get();
        mainActivity.activityLifecycleManager = component.activityLifecycleManager.get();
    }
}
