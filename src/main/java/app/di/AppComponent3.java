/*
 * Builds the ViewModels for one SavedStateHandle-bound scope out of the app-wide graph held in
 * AppComponent2. Each binding is a ProviderFactory holding an integer id. Its get() switches on
 * that id, pulls dependencies from AppComponent2's providers and create methods plus this
 * component's handle and new* helpers, and constructs one object. getHiltViewModelMap exposes 35
 * of these factories keyed by ViewModel class name. getHiltViewModelAssistedMap exposes the two
 * assisted factories, ids 35 and 36, which take runtime arguments. Apart from the handle, the only
 * state shared across bindings is the FavoriteContentManager behind sessionProvider, which is
 * built once and handed to every binding that asks for it.
 */
package app.di;

import app.calendar5.CalendarDataSource;
import app.calendar5.ScheduleDataSource;
import app.calendar5.AnnouncementRepository;
import app.calendar5.ConfigStore;

import app.analytics.ContentTracker;
import app.analytics.EventSink;
import app.calendar10.SkinSyncUseCase;
import app.calendar10.ZoneUpdater;
import app.calendar5.AccountService;
import app.calendar5.AuthRepository;
import app.calendar5.BackupStore;
import app.calendar5.CacheRepository;
import app.calendar5.CalendarRepository3;
import app.calendar5.CalendarRepositoryApi;
import app.calendar5.DataStoreApi;
import app.calendar5.ForecastRepository;
import app.calendar5.OptionStore;
import app.calendar5.PushTokenApi;
import app.crashlytics.Crashlytics;
import app.repository.AppRepository;
import app.calendar5.ContentsRepository;
import app.worker.WorkerAccessor;
import environment.AndroidLocaleResolver;
import environment.TimeSource;

import com.google.common.collect.ImmutableMap;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import java.util.Map;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.SavedStateHandle;

import app.calendar10.CalendarRepository;

import auth.SessionManager;

import environment.Environment;

import content.ContentHelper;


import app.calendar5.PushTokenSync;
import app.calendar5.DownloadQueue;
import app.calendar5.AuthRepository3;
import app.calendar5.ReminderRepository;
import app.calendar5.CouponRepository;
import app.calendar5.TokenFetcher;
import app.calendar5.ForecastCallback;
import app.calendar5.EventDataSource;
import app.calendar5.ScreenViewModelApi;
import app.calendar5.UserSessionHelper;

import app.dispatch.ContextFactory;

import app.calendar10.StartupTasks;
import app.calendar10.SyncContext;
import app.calendar10.EventScheduleSources;
import app.calendar10.FullSyncContext;
import app.calendar10.HomeCalendarRepository;
import app.calendar10.ScheduleDependencies;
import app.calendar10.AgeGate;
import app.calendar10.SyncCoordinator;
import app.calendar10.CleanupDependencies;

import app.errors.ErrorStateManagerFactory;

import app.webview.JsBridgeRequestDispatcher;

import app.base.ModifierExtensions;

import app.favorite.FavoriteContentManager;

import helpers.SyncHelper;



import app.nintendo.model.CharacterType;

import app.notify.NotificationPublisher;

import app.tables.SoundRecorderController;
import app.tables.SoundStateHolder;

import app.playback.PlaybackRequest;

import app.api.AuthApi;

import app.notify2.NotificationNavigator;

import app.session.SessionRepository;


import state.StateHolder;


import app.level.ShareContentDependencies;

import widget.WidgetSource;

/**
 * A FragmentComponent subclass whose final fields are all set in the constructor. A
 * ProviderFactory only stores references, so no dependency is built until some provider's get() is
 * called.
 */
public final class AppComponent3 extends FragmentComponent {
    /**
     * The graph that every ProviderFactory here reads from. The constructor passes this same
     * object to each factory, so a factory's component and its appComponent.component are one
     * object.
     */
    public final AppComponent2 component;
    /**
     * The SavedStateHandle given to the constructor. The one instance is handed to every ViewModel
     * built here that takes a handle: ids 6, 14, 25, 29, 31 and the assisted id 35.
     */
    public final SavedStateHandle lifecycleOwner;
    /**
     * Id 0 builds AboutQrCodeViewModel from the event handler alone, with a new instance on each
     * get().
     */
    public final ProviderFactory eaAnalyticsProvider;
    /**
     * Ids 1 and 2 build AnnouncementViewModel and AnnouncementFlowViewModel. The second takes no
     * constructor arguments.
     */
    public final ProviderFactory i9LifecycleProvider;
    public final ProviderFactory i9OptionsProvider;
    /**
     * Id 3 builds the class i9.p, registered in the map under the key "i9.p".
     */
    public final ProviderFactory i9PageProvider;
    /**
     * Id 5 wrapped in DoubleCheck, so there is one FavoriteContentManager per AppComponent3. Ids
     * 4, 19, 20 and the assisted id 35 all read it here rather than building their own. It is in
     * neither map, so only these bindings reach it.
     */
    public final dagger.internal.Provider<FavoriteContentManager> sessionProvider;
    /**
     * Id 4 builds app.feed2.BrowsingHistoryViewModel, one of the two feed ViewModels that take the
     * memoized FavoriteContentManager.
     */
    public final ProviderFactory v9KeyProvider;
    /**
     * Ids 6 and 7 build two different ScheduleViewModel classes, in app.calendar.events and
     * app.schedule2. The map keeps them apart by full class name.
     */
    public final ProviderFactory scheduleProvider;
    public final ProviderFactory schedule2Provider;
    public final ProviderFactory calendarSettingProvider;
    public final ProviderFactory calendarProvider;
    /**
     * Id 10 builds PlaybackSessionViewModel from the application scope and a new PlaybackRequest.
     */
    public final ProviderFactory playbackSessionProvider;
    public final ProviderFactory onboardingProvider;
    public final ProviderFactory hiddenEventsProvider;
    public final ProviderFactory settingsProvider;
    /**
     * Id 14 builds app.feed.HomeViewModel, which takes eighteen constructor arguments.
     */
    public final ProviderFactory animationProvider;
    /**
     * Id 15 builds InGameEventCalendarSettingViewModel from the reminder repository and the error
     * factory.
     */
    public final ProviderFactory reminderProvider;
    public final ProviderFactory licenseProvider;
    public final ProviderFactory mainActivityProvider;
    /**
     * Id 18 builds AnnouncementDetailViewModel from the same two inputs as id 1.
     */
    public final ProviderFactory syncNotifierProvider;
    public final ProviderFactory newsFeedProvider;
    public final ProviderFactory webViewProvider;
    public final ProviderFactory notificationSettingProvider;
    public final ProviderFactory calendarSettingsProvider;
    /**
     * Id 23 builds app.npf2.AlarmViewModel, and id 24 builds NpfViewModel from the same package.
     */
    public final ProviderFactory alarmProvider;
    public final ProviderFactory npfProvider;
    public final ProviderFactory qrCodeProvider;
    /**
     * Id 26 builds the settings QrCodeViewModel. Id 25 builds the separate QrCodeCheckInViewModel.
     */
    public final ProviderFactory detailProvider;
    public final ProviderFactory notificationSettingsProvider;
    public final ProviderFactory logoutProvider;
    /**
     * Id 29 builds SoundCheckViewModel. Ids 31 and 32 build SpotDetailViewModel and
     * SpotListViewModel, and all three classes sit in app.soundcheck.
     */
    public final ProviderFactory soundCheckInProvider;
    public final ProviderFactory alreDexHelpProvider;
    public final ProviderFactory spotDetailProvider;
    public final ProviderFactory spotListProvider;
    /**
     * Id 33 builds TokenRequiredWebViewViewModel around a new AuthRepository3. Id 30 builds
     * AlreDexHelpViewModel.
     */
    public final ProviderFactory helpProvider;
    public final ProviderFactory spotProvider;
    /** The onboarding's unavailable screen (binding 37). */
    public final ProviderFactory unavailableProvider;
    /**
     * Holds the assisted ContentDetailViewModel.Factory from id 35, cached by SingleCheck. It is
     * reached only through getHiltViewModelAssistedMap.
     */
    public final dagger.internal.Provider<contentdetail.ContentDetailViewModel.Factory> actionProvider;
    /**
     * Holds id 36's IpSelectViewModelFactory, cached the same way as the action holder.
     */
    public final dagger.internal.Provider<app.onboarding.IpSelectViewModel.IpSelectViewModelFactory> qaProvider;

    /**
     * Stores the graph and the handle, then creates one ProviderFactory per id. The order of the
     * provider lines does not matter, because a ProviderFactory only keeps its three arguments and
     * reads every dependency later, at get().
     */
    public AppComponent3(AppComponent2 component, ViewModelComponent retainedComponent, SavedStateHandle lifecycleOwner) {
        this.component = component;
        this.lifecycleOwner = lifecycleOwner;
        // The number passed here is the only link from a field to its case in ProviderFactory.get.
        // Swapping two numbers would make a map key build another binding's object without any
        // compile error.
        eaAnalyticsProvider = new ProviderFactory<>(component, this, 0);
        i9LifecycleProvider = new ProviderFactory<>(component, this, 1);
        i9OptionsProvider = new ProviderFactory<>(component, this, 2);
        i9PageProvider = new ProviderFactory<>(component, this, 3);
        // DoubleCheck runs the wrapped factory at most once, under a lock, and returns that same
        // object on every later get(). This is what makes the FavoriteContentManager shared within
        // this component.
        sessionProvider = DoubleCheck.provider(new ProviderFactory<>(component, this, 5));
        // Id 4 is set after id 5 here. It reads sessionProvider only when its get() runs, and by
        // then the constructor has finished.
        v9KeyProvider = new ProviderFactory<>(component, this, 4);
        scheduleProvider = new ProviderFactory<>(component, this, 6);
        schedule2Provider = new ProviderFactory<>(component, this, 7);
        calendarSettingProvider = new ProviderFactory<>(component, this, 8);
        calendarProvider = new ProviderFactory<>(component, this, 9);
        playbackSessionProvider = new ProviderFactory<>(component, this, 10);
        onboardingProvider = new ProviderFactory<>(component, this, 11);
        hiddenEventsProvider = new ProviderFactory<>(component, this, 12);
        settingsProvider = new ProviderFactory<>(component, this, 13);
        animationProvider = new ProviderFactory<>(component, this, 14);
        reminderProvider = new ProviderFactory<>(component, this, 15);
        licenseProvider = new ProviderFactory<>(component, this, 16);
        mainActivityProvider = new ProviderFactory<>(component, this, 17);
        syncNotifierProvider = new ProviderFactory<>(component, this, 18);
        newsFeedProvider = new ProviderFactory<>(component, this, 19);
        webViewProvider = new ProviderFactory<>(component, this, 20);
        notificationSettingProvider = new ProviderFactory<>(component, this, 21);
        calendarSettingsProvider = new ProviderFactory<>(component, this, 22);
        alarmProvider = new ProviderFactory<>(component, this, 23);
        npfProvider = new ProviderFactory<>(component, this, 24);
        qrCodeProvider = new ProviderFactory<>(component, this, 25);
        detailProvider = new ProviderFactory<>(component, this, 26);
        notificationSettingsProvider = new ProviderFactory<>(component, this, 27);
        logoutProvider = new ProviderFactory<>(component, this, 28);
        soundCheckInProvider = new ProviderFactory<>(component, this, 29);
        alreDexHelpProvider = new ProviderFactory<>(component, this, 30);
        spotDetailProvider = new ProviderFactory<>(component, this, 31);
        spotListProvider = new ProviderFactory<>(component, this, 32);
        helpProvider = new ProviderFactory<>(component, this, 33);
        spotProvider = new ProviderFactory<>(component, this, 34);
        // Id 37 is assigned before ids 35 and 36. Those two go into SingleCheck holders instead of
        // plain fields in the map.
        unavailableProvider = new ProviderFactory<>(component, this, 37);
        // The raw factory for id 35 lives only in this local until it is wrapped, so nothing else
        // holds it.
        ProviderFactory actionFactory = new ProviderFactory<>(component, this, 35);
        // Each holder builds its factory once, on the first get, and hands out that one after.
        // Both holders must be set up the same way, as the qa holder below is.
        actionProvider = SingleCheck.provider(actionFactory);
        ProviderFactory qaFactory = new ProviderFactory<>(component, this, 36);
        qaProvider = SingleCheck.provider(qaFactory);
    }

    /**
     * Returns a new map on each call, from ViewModel class name to the plain ProviderFactory for
     * it. Those factories are not memoized, so each get() on a map value builds a new ViewModel.
     * Ids 5, 35 and 36 are left out: the shared FavoriteContentManager and the two assisted
     * factories.
     */
    @Override
    public final Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // The 35 here and the capacity on the next line must equal the number of builder.b calls
        // below. Adding or removing an entry means changing both numbers.
        com.google.common.base.Preconditions.checkArgument(35 >= 0, "expectedSize");
        ImmutableMap.Builder<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> builder = ImmutableMap.builderWithExpectedSize(35);
        // Keys are fully qualified class names held as strings. A key must match the ViewModel
        // class's name exactly, or lookups by that class find no provider, while the map itself
        // still builds.
        builder.put("com.jaldavan.aquavast.feature.settings.ui.qrcode.AboutQrCodeViewModel", eaAnalyticsProvider);
        builder.put("announcement.ui2.AnnouncementViewModel", i9LifecycleProvider);
        builder.put("announcement.ui2.AnnouncementFlowViewModel", i9OptionsProvider);
        // The key and the class built by id 3 are both i9.p, so this entry follows the same name
        // rule as the rest.
        builder.put("i9.p", i9PageProvider);
        builder.put("app.feed2.BrowsingHistoryViewModel", v9KeyProvider);
        builder.put("app.calendar.events.ScheduleViewModel", scheduleProvider);
        // This key and the one above both end in ScheduleViewModel. Their package parts keep
        // buildOrThrow from treating them as duplicates.
        builder.put("app.schedule2.ScheduleViewModel", schedule2Provider);
        builder.put("app.calendar4.CalendarSettingViewModel", calendarSettingProvider);
        builder.put("app.calendar7.CalendarViewModel", calendarProvider);
        builder.put("app.contentdetail.PlaybackSessionViewModel", playbackSessionProvider);
        builder.put("app.onboarding.OnboardingViewModel", onboardingProvider);
        builder.put("app.calendar4.HiddenEventsViewModel", hiddenEventsProvider);
        builder.put("com.jaldavan.aquavast.feature.settings.home.HomeSettingViewModel", settingsProvider);
        builder.put("app.feed.HomeViewModel", animationProvider);
        builder.put("com.jaldavan.aquavast.feature.settings.ui.calendar.InGameEventCalendarSettingViewModel", reminderProvider);
        builder.put("app.bootstrap.LicenseViewModel", licenseProvider);
        builder.put("com.jaldavan.aquavast.MainActivityViewModel", mainActivityProvider);
        builder.put("com.jaldavan.aquavast.feature.announcement.ui.AnnouncementDetailViewModel", syncNotifierProvider);
        builder.put("app.feed3.NewsFeedViewModel", newsFeedProvider);
        builder.put("app.actions.WebViewViewModel", webViewProvider);
        builder.put("app.notification.settings.NotificationSettingViewModel", notificationSettingProvider);
        builder.put("app.calendar6.CalendarSettingsViewModel", calendarSettingsProvider);
        builder.put("app.npf2.AlarmViewModel", alarmProvider);
        builder.put("app.npf2.NpfViewModel", npfProvider);
        builder.put("app.prinorel.QrCodeCheckInViewModel", qrCodeProvider);
        builder.put("com.jaldavan.aquavast.feature.settings.ui.qrcode.QrCodeViewModel", detailProvider);
        // This key differs from the app.notification.settings key only by its package, so both
        // NotificationSettingViewModel classes keep separate entries.
        builder.put("app.notification.settings2.NotificationSettingViewModel", notificationSettingsProvider);
        builder.put("app.account2.LogoutViewModel", logoutProvider);
        builder.put("app.soundcheck.SoundCheckViewModel", soundCheckInProvider);
        builder.put("app.alredex.help.AlreDexHelpViewModel", alreDexHelpProvider);
        builder.put("app.soundcheck.SpotDetailViewModel", spotDetailProvider);
        builder.put("app.soundcheck.SpotListViewModel", spotListProvider);
        builder.put("com.jaldavan.aquavast.feature.settings.webview.TokenRequiredWebViewViewModel", helpProvider);
        builder.put("app.nav.SpotViewModel", spotProvider);
        builder.put("com.jaldavan.aquavast.feature.onboarding.ui.OnboardingUnavailableViewModel", unavailableProvider);
        // buildOrThrow throws IllegalArgumentException if any key was put twice. A duplicated
        // class name therefore fails on the first call to this method, instead of one entry
        // silently replacing the other.
        ImmutableMap<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> providers = builder.buildOrThrow();
        // LazyClassKeyMap lets callers look up entries by Class while the keys stay strings,
        // matching each lookup on the class name.
        return LazyClassKeyMap.of(providers);
    }

    /**
     * Unlike the plain map, this one calls both holders' get() at once, so the first call creates
     * the two assisted factories. Later calls get the cached factories back from SingleCheck and
     * wrap them in a new map. SingleCheck caches without locking, so concurrent first calls may
     * each run a factory.
     */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Even slots hold the class-name keys and odd slots hold the factories; the code below
        // reads them back by index.
        Object[] entries = new Object[4];
        entries[0] = "contentdetail.ContentDetailViewModel";
        // The chained assignment fills slot 1 and also keeps the factory in a local for the null
        // check below.
        Object actionFactory = entries[1] = actionProvider.get();
        entries[2] = "app.onboarding.IpSelectViewModel";
        Object qaFactory = entries[3] = qaProvider.get();
        // checkNotNull throws NullPointerException with the class name as its message, so a null
        // factory is reported under the ViewModel it belongs to.
        com.google.common.base.Preconditions.checkNotNull(actionFactory, "contentdetail.ContentDetailViewModel");
        com.google.common.base.Preconditions.checkNotNull(qaFactory, "app.onboarding.IpSelectViewModel");
        // ImmutableMap.of with two pairs throws IllegalArgumentException if the two keys are
        // equal. The casts to String hold because slots 0 and 2 were set from string literals.
        ImmutableMap<String, Object> factories = ImmutableMap.of((String) entries[0], entries[1], (String) entries[2], entries[3]);
        return LazyClassKeyMap.of(factories);
    }

    /**
     * Builds a new NotificationNavigator on each call from the application object and the result
     * of createHttpClientConfig. Ids 3 and 35 call it, so each of those ViewModels gets its own.
     */
    public final NotificationNavigator newBugsnagClient() {
        AppComponent2 singleton;
        // The assignment inside the cast reads component once into singleton for use in the second
        // argument. A value other than an AquavastBaseApplication in appContext.value makes the
        // cast throw ClassCastException.
        return new NotificationNavigator((AquavastBaseApplication) (singleton = component).appContext.value,
                singleton.createHttpClientConfig());
    }

    /**
     * Builds a new app.calendar10 CalendarRepository per call from the application and the locale
     * provider. Ids 7, 8, 9 and 22 each get their own.
     */
    public final CalendarRepository newGatewayClient() {
        AppComponent2 singleton;
        return new CalendarRepository((AquavastBaseApplication) (singleton = component).appContext.value,
                singleton.localeInfoProvider.get());
    }

    /**
     * Builds a new UserSessionHelper from the connectivity monitor, the instant provider and the
     * crash reporter. It is called by newFullSyncContext, id 17 and the assisted id 36, and each
     * caller gets a separate helper.
     */
    public final UserSessionHelper newUserSessionHelper() {
        AppComponent2 singleton;
        return new UserSessionHelper((singleton = component).connectivityMonitorProvider.get(),
                singleton.instantProvider.get(), singleton.crashReporterProvider.get());
    }

    /**
     * Assembles a new FullSyncContext per call from seven parts, several of them built here: a
     * CleanupDependencies bundle of eight graph values and two UserSessionHelper objects made
     * through different constructors. Ids 24 and 28 each call this, so NpfViewModel and
     * LogoutViewModel never share one context.
     */
    public final FullSyncContext newFullSyncContext() {
        AppComponent2 singleton = component;
        AuthApi preferenceStore = singleton.preferenceStoreProvider.get();
        AndroidLocaleResolver httpClientConfig = singleton.createHttpClientConfig();
        // ContextFactory.create derives the dispatcher from the app module. The dispatcher, the
        // preference store and the locale resolver feed only the first helper.
        CoroutineDispatcher dispatcher = ContextFactory.create(singleton.appModule);
        UserSessionHelper preferenceSessionHelper = new UserSessionHelper(dispatcher, preferenceStore, httpClientConfig);
        // This second helper takes connectivity, time and crash inputs, unlike the one above.
        // FullSyncContext receives both helpers, with the dispatcher-based one first.
        UserSessionHelper userSessionHelper = newUserSessionHelper();
        DataStoreApi contentRepository = singleton.contentRepositoryProvider.get();
        AppRepository settingsStore = singleton.settingsStoreProvider.get();
        WidgetSource widgetSource = singleton.widgetSourceProvider.get();
        CalendarRepositoryApi accountRepository = singleton.accountRepositoryProvider.get();
        PushTokenSync achievementRepository = singleton.createAchievementRepository();
        NotificationPublisher notificationPublisher = singleton.createNotificationPublisher();
        EventDataSource downloadQueue = singleton.downloadQueueProvider.get();
        ForecastCallback syncStatusStore = singleton.syncStatusStoreProvider.get();
        WorkerAccessor localDatabase = singleton.localDatabaseProvider.get();
        // Groups eight graph values into one object, so that FullSyncContext takes them as a
        // single argument.
        CleanupDependencies syncDependencies = new CleanupDependencies(settingsStore, widgetSource, accountRepository,
                achievementRepository, notificationPublisher, downloadQueue, syncStatusStore, localDatabase);
        StartupTasks cleanupUseCase = singleton.createCleanupUseCase();
        Crashlytics crashReporter = singleton.crashReporterProvider.get();
        AccountService eventHandler = singleton.eventHandlerProvider.get();
        return new FullSyncContext(preferenceSessionHelper, userSessionHelper, contentRepository, syncDependencies,
                cleanupUseCase, crashReporter, eventHandler);
    }

    /**
     * Returns a new AgeGate built from the event handler, the instant provider and the activity
     * logger. Ids 20 and 35 each call it, so those ViewModels never share one.
     */
    public final AgeGate newSyncCoordinator() {
        AppComponent2 singleton;
        return new AgeGate((singleton = component).eventHandlerProvider.get(), singleton.instantProvider.get(),
                singleton.activityLoggerProvider.get());
    }

    /**
     * Returns a new SessionManager from five graph providers. Ids 6 and 9 each call it.
     */
    public final SessionManager newSessionManager() {
        AppComponent2 singleton;
        return new SessionManager((singleton = component).scheduleRepositoryProvider.get(),
                singleton.userRepositoryProvider.get(), singleton.localeInfoProvider.get(),
                singleton.downloadQueueProvider.get(), singleton.instantProvider.get());
    }

    /**
     * One class serves all 38 bindings, ids 0 to 37. The id picks the branch in get(). Every
     * branch casts its result to T unchecked, so T does not constrain what is built.
     */
    public static final class ProviderFactory<T> implements dagger.internal.Provider<T> {
        /**
         * The app-wide graph. When the AppComponent3 constructor builds the factory, this is the
         * same object as appComponent.component.
         */
        public final AppComponent2 component;
        /**
         * The owning AppComponent3. It is read for its handle, its shared FavoriteContentManager
         * and its new* helpers.
         */
        public final AppComponent3 appComponent;
        /**
         * Valid range is 0 to 37. Any other value reaches the default branch and throws.
         */
        public final int id;

        /**
         * Only stores its arguments. Nothing is resolved or checked here, so a bad id first shows
         * up at get().
         */
        public ProviderFactory(AppComponent2 component, AppComponent3 appComponent, int id) {
            this.component = component;
            this.appComponent = appComponent;
            this.id = id;
        }

        // Creates the binding selected by id.
        @Override
        public final T get() {
            // The fields are copied into locals once, and then the matching case returns a new
            // object. Cases 35 and 36 return assisted factories, case 5 returns the
            // FavoriteContentManager, and every other case returns a ViewModel.
            AppComponent3 owner = appComponent;
            AppComponent2 singleton = component;
            int providerId = id;
            switch (providerId) {
                // Case 0 shows the shape of the simple cases: read each dependency from the graph,
                // then call the constructor. If a caller's T differs from the class built, the
                // unchecked cast passes here and a ClassCastException comes later, where the value
                // is used as T.
                case 0:
                    {
                        AccountService eventHandler = singleton.eventHandlerProvider.get();
                        return (T) new com.jaldavan.aquavast.feature.settings.ui.qrcode.AboutQrCodeViewModel(eventHandler);
                    }
                case 1:
                    {
                        AnnouncementRepository calendarRepository = singleton.calendarRepositoryProvider.get();
                        Crashlytics crashReporter = singleton.crashReporterProvider.get();
                        return (T) new announcement.ui2.AnnouncementViewModel(calendarRepository, crashReporter);
                    }
                case 2:
                    return (T) new announcement.ui2.AnnouncementFlowViewModel();
                // Case 3 takes its NotificationNavigator from owner.newBugsnagClient, so every
                // i9.p gets its own. The other five inputs come straight from the graph.
                case 3:
                    {
                        SessionRepository sessionRepository = singleton.createSessionRepository();
                        Environment environmentInfoProvider = singleton.environmentInfoProvider.get();
                        AuthRepository featureFlags = singleton.createFeatureFlags();
                        NotificationNavigator bugsnagClient = owner.newBugsnagClient();
                        JsBridgeRequestDispatcher eventBus = singleton.eventBusProvider.get();
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new i9.p(sessionRepository, environmentInfoProvider, featureFlags, bugsnagClient,
                                eventBus, errorStateManagerFactory);
                    }
                // Case 4 reads the shared FavoriteContentManager first but passes it last. The
                // ViewModel's parameter order starts with the error factory, not the order in
                // which the locals are read.
                case 4:
                    {
                        FavoriteContentManager favoriteContentManager = owner.sessionProvider.get();
                        ContentsRepository apiClient = singleton.apiClientProvider.get();
                        PushTokenApi feedbackService = singleton.feedbackServiceProvider.get();
                        OptionStore favoriteSyncWorker = singleton.favoriteSyncWorkerProvider.get();
                        EventSink logSender = singleton.logSenderProvider.get();
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new app.feed2.BrowsingHistoryViewModel(errorStateManagerFactory, logSender, favoriteSyncWorker, apiClient,
                                feedbackService, favoriteContentManager);
                    }
                // Case 5 is reached only through the DoubleCheck in sessionProvider, so it runs at
                // most once per AppComponent3.
                case 5:
                    {
                        ContentsRepository apiClient = singleton.apiClientProvider.get();
                        PushTokenApi feedbackService = singleton.feedbackServiceProvider.get();
                        return (T) new FavoriteContentManager(apiClient, feedbackService);
                    }
                // Case 6 builds ScheduleViewModel from twelve arguments. It reads the graph under
                // two names, ownerSingleton and singleton. These are the same AppComponent2, so
                // the repositories fed to SyncHelper and SyncContext come from the same providers
                // as the ones passed directly.
                case 6:
                    {
                        SavedStateHandle lifecycleOwner = owner.lifecycleOwner;
                        AppComponent2 ownerSingleton = owner.component;
                        CalendarRepository3 scheduleRepository = ownerSingleton.scheduleRepositoryProvider.get();
                        CalendarDataSource userRepository = ownerSingleton.userRepositoryProvider.get();
                        // A new SyncHelper is built for each ScheduleViewModel from the schedule
                        // and user repositories. Case 35 builds one the same way.
                        SyncHelper syncHelper = new SyncHelper(scheduleRepository, userRepository);
                        // A new SessionManager per ViewModel, from newSessionManager.
                        SessionManager sessionManager = owner.newSessionManager();
                        AquavastBaseApplication application = (AquavastBaseApplication) ownerSingleton.appContext.value;
                        ScheduleDataSource localeInfoProvider = ownerSingleton.localeInfoProvider.get();
                        CalendarDataSource loaderUserRepository = ownerSingleton.userRepositoryProvider.get();
                        // This SyncContext is built inline from the application, the user
                        // repository and the locale provider. Case 9 instead gets its SyncContext
                        // from createContentUpdater.
                        SyncContext scheduleLoader = new SyncContext(application, loaderUserRepository, localeInfoProvider);
                        CalendarRepository3 viewModelScheduleRepository = singleton.scheduleRepositoryProvider.get();
                        CalendarDataSource viewModelUserRepository = singleton.userRepositoryProvider.get();
                        DataStoreApi contentRepository = singleton.contentRepositoryProvider.get();
                        ForecastRepository spotRepository = singleton.spotRepositoryProvider.get();
                        ContentTracker activityLogger = singleton.activityLoggerProvider.get();
                        TimeSource instantProvider = singleton.instantProvider.get();
                        AndroidLocaleResolver httpClientConfig = singleton.createHttpClientConfig();
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new app.calendar.events.ScheduleViewModel(lifecycleOwner, syncHelper, sessionManager, scheduleLoader,
                                viewModelScheduleRepository, viewModelUserRepository, contentRepository, spotRepository,
                                activityLogger, instantProvider, httpClientConfig, errorStateManagerFactory);
                    }
                // Case 7 builds the app.schedule2 ScheduleViewModel from a new gateway client plus
                // four graph values.
                case 7:
                    {
                        CalendarRepository apiHelper = owner.newGatewayClient();
                        CalendarDataSource userRepository = singleton.userRepositoryProvider.get();
                        ScheduleDataSource localeInfoProvider = singleton.localeInfoProvider.get();
                        DataStoreApi contentRepository = singleton.contentRepositoryProvider.get();
                        TimeSource instantProvider = singleton.instantProvider.get();
                        return (T) new app.schedule2.ScheduleViewModel(apiHelper, userRepository, localeInfoProvider, contentRepository,
                                instantProvider);
                    }
                // Case 8 shares its first two inputs with case 22, a new CalendarRepository and
                // the locale provider, and adds the reminder, settings and widget stores.
                case 8:
                    {
                        CalendarRepository apiHelper = owner.newGatewayClient();
                        ScheduleDataSource localeInfoProvider = singleton.localeInfoProvider.get();
                        ConfigStore reminderRepository = singleton.reminderRepositoryProvider.get();
                        AppRepository settingsStore = singleton.settingsStoreProvider.get();
                        WidgetSource widgetSource = singleton.widgetSourceProvider.get();
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new app.calendar4.CalendarSettingViewModel(apiHelper, localeInfoProvider, reminderRepository, settingsStore,
                                widgetSource, errorStateManagerFactory);
                    }
                // Case 9 builds CalendarViewModel from fifteen arguments. createContentUpdater is
                // called twice, once for the ScheduleDependencies use case and once for the
                // ViewModel itself, so each holds whatever its own call returned.
                case 9:
                    {
                        AppComponent2 ownerSingleton = owner.component;
                        CalendarRepository3 scheduleRepository = ownerSingleton.scheduleRepositoryProvider.get();
                        SyncContext contentUpdater = ownerSingleton.createContentUpdater();
                        TimeSource instantProvider = ownerSingleton.instantProvider.get();
                        // ScheduleDependencies bundles the schedule repository, the content
                        // updater and the instant provider. It goes in as the first constructor
                        // argument, under the name reminderUseCase.
                        ScheduleDependencies reminderUseCase = new ScheduleDependencies(scheduleRepository, contentUpdater, instantProvider);
                        ScheduleDataSource localeInfoProvider = singleton.localeInfoProvider.get();
                        CalendarDataSource userRepository = singleton.userRepositoryProvider.get();
                        CalendarRepository3 viewModelScheduleRepository = singleton.scheduleRepositoryProvider.get();
                        ConfigStore reminderRepository = singleton.reminderRepositoryProvider.get();
                        AccountService eventHandler = singleton.eventHandlerProvider.get();
                        PushTokenApi feedbackService = singleton.feedbackServiceProvider.get();
                        ZoneUpdater settingsUseCase = singleton.createSettingsUseCase();
                        // A new SessionManager and a new gateway client are made for each
                        // CalendarViewModel.
                        SessionManager sessionManager = owner.newSessionManager();
                        CalendarRepository apiHelper = owner.newGatewayClient();
                        SyncContext viewModelContentUpdater = singleton.createContentUpdater();
                        AppRepository settingsStore = singleton.settingsStoreProvider.get();
                        TimeSource viewModelInstantProvider = singleton.instantProvider.get();
                        ContentTracker activityLogger = singleton.activityLoggerProvider.get();
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new app.calendar7.CalendarViewModel(reminderUseCase, localeInfoProvider, userRepository,
                                viewModelScheduleRepository, reminderRepository, eventHandler, feedbackService,
                                settingsUseCase, sessionManager, apiHelper, viewModelContentUpdater, settingsStore,
                                viewModelInstantProvider, activityLogger, errorStateManagerFactory);
                    }
                // Case 10 pairs the application-wide coroutine scope with a new PlaybackRequest on
                // the main dispatcher.
                case 10:
                    {
                        CoroutineScope applicationScope = singleton.applicationScopeProvider.get();
                        AquavastBaseApplication application = (AquavastBaseApplication) owner.component.appContext.value;
                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                        // checkNotNullFromProvides throws NullPointerException if
                        // Dispatchers.getMain() returned null, before the dispatcher reaches
                        // PlaybackRequest.
                        Preconditions.checkNotNullFromProvides(mainDispatcher);
                        PlaybackRequest launchConfig = new PlaybackRequest(application, mainDispatcher);
                        return (T) new app.contentdetail.PlaybackSessionViewModel(applicationScope, launchConfig);
                    }
                case 11:
                    {
                        DownloadQueue connectivityMonitor = singleton.connectivityMonitorProvider.get();
                        PushTokenApi feedbackService = singleton.feedbackServiceProvider.get();
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new app.onboarding.OnboardingViewModel(connectivityMonitor, feedbackService, errorStateManagerFactory);
                    }
                // Case 12 takes a new locale resolver from createHttpClientConfig alongside the
                // schedule repository and the instant provider.
                case 12:
                    {
                        CalendarRepository3 scheduleRepository = singleton.scheduleRepositoryProvider.get();
                        TimeSource instantProvider = singleton.instantProvider.get();
                        AndroidLocaleResolver httpClientConfig = singleton.createHttpClientConfig();
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new app.calendar4.HiddenEventsViewModel(scheduleRepository, instantProvider, httpClientConfig,
                                errorStateManagerFactory);
                    }
                // Case 13 builds HomeSettingViewModel from the account, API client, reminder and
                // error-factory inputs.
                case 13:
                    {
                        CalendarRepositoryApi accountRepository = singleton.accountRepositoryProvider.get();
                        ContentsRepository apiClient = singleton.apiClientProvider.get();
                        ConfigStore reminderRepository = singleton.reminderRepositoryProvider.get();
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new com.jaldavan.aquavast.feature.settings.home.HomeSettingViewModel(accountRepository, apiClient, reminderRepository,
                                errorStateManagerFactory);
                    }
                // Case 14 builds HomeViewModel in three stages: a HomeCalendarRepository from
                // seven inputs, a ShareContentDependencies from three, then the ViewModel from
                // eighteen. The first two stages read through ownerSingleton and syncSingleton,
                // which, like singleton, are the same AppComponent2. So several providers, such as
                // the account repository and the activity logger, are asked more than once.
                case 14:
                    {
                        AppComponent2 ownerSingleton = owner.component;
                        DataStoreApi contentRepository = ownerSingleton.contentRepositoryProvider.get();
                        CalendarRepositoryApi accountRepository = ownerSingleton.accountRepositoryProvider.get();
                        EventScheduleSources feedUseCase = ownerSingleton.createFeedUseCase();
                        ZoneUpdater settingsUseCase = ownerSingleton.createSettingsUseCase();
                        AppRepository settingsStore = ownerSingleton.settingsStoreProvider.get();
                        // ReminderRepository wraps the settings store for HomeCalendarRepository.
                        // The raw store is passed to the ViewModel separately as preferenceStore.
                        ReminderRepository settingsAccessor = new ReminderRepository(settingsStore);
                        TimeSource instantProvider = ownerSingleton.instantProvider.get();
                        Crashlytics crashReporter = ownerSingleton.crashReporterProvider.get();
                        HomeCalendarRepository homeDataUseCase = new HomeCalendarRepository(contentRepository, accountRepository,
                                feedUseCase, settingsUseCase, settingsAccessor, instantProvider, crashReporter);
                        // A third local name for the same graph object, used only for the
                        // ShareContentDependencies inputs.
                        AppComponent2 syncSingleton = owner.component;
                        ContentsRepository apiClient = syncSingleton.apiClientProvider.get();
                        ScreenViewModelApi appRepository = syncSingleton.appRepositoryProvider.get();
                        ContentTracker activityLogger = syncSingleton.activityLoggerProvider.get();
                        ShareContentDependencies favoriteSync = new ShareContentDependencies(apiClient, appRepository, activityLogger);
                        CalendarRepositoryApi viewModelAccountRepository = singleton.accountRepositoryProvider.get();
                        CalendarRepository3 scheduleRepository = singleton.scheduleRepositoryProvider.get();
                        ContentTracker viewModelActivityLogger = singleton.activityLoggerProvider.get();
                        ScreenViewModelApi viewModelAppRepository = singleton.appRepositoryProvider.get();
                        // The home feed's preference store (its movie, daily-animation and tooltip settings).
                        AppRepository preferenceStore = singleton.settingsStoreProvider.get();
                        TimeSource viewModelInstantProvider = singleton.instantProvider.get();
                        AnnouncementRepository calendarRepository = singleton.calendarRepositoryProvider.get();
                        CacheRepository profileRepository = singleton.profileRepositoryProvider.get();
                        CalendarDataSource userRepository = singleton.userRepositoryProvider.get();
                        // createFeedUseCase is called again here for the ViewModel, apart from the
                        // call whose result went into HomeCalendarRepository.
                        EventScheduleSources viewModelFeedUseCase = singleton.createFeedUseCase();
                        ForecastRepository spotRepository = singleton.spotRepositoryProvider.get();
                        TokenFetcher tokenStore = singleton.tokenFetcher.get();
                        CoroutineDispatcher dispatcher = ContextFactory.create(singleton.appModule);
                        AndroidLocaleResolver httpClientConfig = singleton.createHttpClientConfig();
                        AccountService eventHandler = singleton.eventHandlerProvider.get();
                        // ContentHelper is built per HomeViewModel from the token fetcher, a
                        // dispatcher from ContextFactory, the locale resolver and the event
                        // handler. The same resolver and event handler then also go into
                        // LocalizedUrlDependencies.
                        ContentHelper contentHelper = new ContentHelper(tokenStore, dispatcher, httpClientConfig, eventHandler);
                        CouponRepository rewardRepository = singleton.settingsApiService.get();
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        SavedStateHandle lifecycleOwner = owner.lifecycleOwner;
                        // The limited-URL links' resolver: the app's language, the misc API, the account's country.
                        app.calendar5.LocalizedUrlDependencies localizedUrlDependencies = new app.calendar5.LocalizedUrlDependencies(
                                httpClientConfig, singleton.miscApi.get(), eventHandler);
                        // lifecycleOwner here is this component's SavedStateHandle, so
                        // HomeViewModel shares it with any other handle-taking ViewModel built by
                        // the same AppComponent3.
                        return (T) new app.feed.HomeViewModel(homeDataUseCase, favoriteSync, viewModelAccountRepository,
                                scheduleRepository, viewModelActivityLogger, viewModelAppRepository, preferenceStore,
                                viewModelInstantProvider, calendarRepository, profileRepository, userRepository,
                                viewModelFeedUseCase, spotRepository, contentHelper, rewardRepository, lifecycleOwner,
                                errorStateManagerFactory, localizedUrlDependencies);
                    }
                case 15:
                    {
                        ConfigStore reminderRepository = singleton.reminderRepositoryProvider.get();
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new com.jaldavan.aquavast.feature.settings.ui.calendar.InGameEventCalendarSettingViewModel(reminderRepository, errorStateManagerFactory);
                    }
                case 16:
                    {
                        BackupStore licenseRepository = singleton.licenseRepositoryProvider.get();
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new app.bootstrap.LicenseViewModel(licenseRepository, errorStateManagerFactory);
                    }
                // Case 17 builds MainActivityViewModel from thirteen arguments. Among them are a
                // new UserSessionHelper and two PlaybackRequest objects made from the same
                // application and main dispatcher.
                case 17:
                    {
                        AccountService eventHandler = singleton.eventHandlerProvider.get();
                        DataStoreApi contentRepository = singleton.contentRepositoryProvider.get();
                        AuthRepository featureFlags = singleton.createFeatureFlags();
                        SessionRepository sessionRepository = singleton.createSessionRepository();
                        UserSessionHelper userSessionHelper = owner.newUserSessionHelper();
                        ZoneUpdater settingsUseCase = singleton.createSettingsUseCase();
                        ContentTracker activityLogger = singleton.activityLoggerProvider.get();
                        Crashlytics crashReporter = singleton.crashReporterProvider.get();
                        ServiceDependencies loginStateManager = singleton.loginStateManagerProvider.get();
                        CoroutineScope applicationScope = singleton.applicationScopeProvider.get();
                        AppComponent2 ownerSingleton = owner.component;
                        AquavastBaseApplication application = (AquavastBaseApplication) ownerSingleton.appContext.value;
                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                        Preconditions.checkNotNullFromProvides(mainDispatcher);
                        // playerController and the launchConfig below are separate PlaybackRequest
                        // instances. Being built from equal inputs does not make them one object.
                        PlaybackRequest playerController = new PlaybackRequest(application, mainDispatcher);
                        AquavastBaseApplication launchApplication = (AquavastBaseApplication) ownerSingleton.appContext.value;
                        Preconditions.checkNotNullFromProvides(mainDispatcher);
                        // The application is cast a second time from the same field. Both casts
                        // read ownerSingleton.appContext.value, so they give the same object.
                        PlaybackRequest launchConfig = new PlaybackRequest(launchApplication, mainDispatcher);
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new com.jaldavan.aquavast.MainActivityViewModel(eventHandler, contentRepository, featureFlags,
                                sessionRepository, userSessionHelper, settingsUseCase, activityLogger, crashReporter,
                                loginStateManager, applicationScope, playerController, launchConfig,
                                errorStateManagerFactory);
                    }
                case 18:
                    {
                        AnnouncementRepository calendarRepository = singleton.calendarRepositoryProvider.get();
                        Crashlytics crashReporter = singleton.crashReporterProvider.get();
                        return (T) new com.jaldavan.aquavast.feature.announcement.ui.AnnouncementDetailViewModel(calendarRepository, crashReporter);
                    }
                case 19:
                    {
                        ContentsRepository apiClient = singleton.apiClientProvider.get();
                        PushTokenApi feedbackService = singleton.feedbackServiceProvider.get();
                        OptionStore favoriteSyncWorker = singleton.favoriteSyncWorkerProvider.get();
                        FavoriteContentManager favoriteContentManager = owner.sessionProvider.get();
                        EventSink logSender = singleton.logSenderProvider.get();
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new app.feed3.NewsFeedViewModel(errorStateManagerFactory, logSender, favoriteSyncWorker, apiClient,
                                feedbackService, favoriteContentManager);
                    }
                // Case 20 builds WebViewViewModel from nineteen arguments. The imageSaver provider
                // is read inline in the last argument, so it runs after every local above it.
                case 20:
                    {
                        // The web page's coupons and rights, one-time tokens and sound capture.
                        CouponRepository couponRepository = singleton.settingsApiService.get();
                        TokenFetcher tokenFetcher = singleton.tokenFetcher.get();
                        AccountService eventHandler = singleton.eventHandlerProvider.get();
                        SessionRepository sessionRepository = singleton.createSessionRepository();
                        AuthRepository featureFlags = singleton.createFeatureFlags();
                        CacheRepository profileRepository = singleton.profileRepositoryProvider.get();
                        ContentsRepository apiClient = singleton.apiClientProvider.get();
                        // Binding 20 gets a fresh SyncCoordinator, but the shared
                        // FavoriteContentManager.
                        AgeGate syncCoordinator = owner.newSyncCoordinator();
                        FavoriteContentManager favoriteContentManager = owner.sessionProvider.get();
                        JsBridgeRequestDispatcher eventBus = singleton.eventBusProvider.get();
                        SoundRecorderController soundCapture = singleton.soundRecorderController.get();
                        SoundStateHolder soundStateHolder = singleton.soundStateHolder.get();
                        WidgetSource widgetSource = singleton.widgetSourceProvider.get();
                        AndroidLocaleResolver httpClientConfig = singleton.createHttpClientConfig();
                        AquavastBaseApplication application = (AquavastBaseApplication) singleton.appContext.value;
                        Environment environmentInfoProvider = singleton.environmentInfoProvider.get();
                        ContentTracker activityLogger = singleton.activityLoggerProvider.get();
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new app.actions.WebViewViewModel(couponRepository, tokenFetcher, eventHandler,
                                sessionRepository, featureFlags, profileRepository, apiClient, syncCoordinator,
                                favoriteContentManager, eventBus, soundCapture, soundStateHolder, widgetSource,
                                httpClientConfig, application, environmentInfoProvider, activityLogger,
                                errorStateManagerFactory, singleton.imageSaver.get());
                    }
                case 21:
                    {
                        CacheRepository profileRepository = singleton.profileRepositoryProvider.get();
                        AccountService eventHandler = singleton.eventHandlerProvider.get();
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new app.notification.settings.NotificationSettingViewModel(profileRepository, eventHandler, errorStateManagerFactory);
                    }
                case 22:
                    {
                        CalendarRepository apiHelper = owner.newGatewayClient();
                        ScheduleDataSource localeInfoProvider = singleton.localeInfoProvider.get();
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new app.calendar6.CalendarSettingsViewModel(apiHelper, localeInfoProvider, errorStateManagerFactory);
                    }
                case 23:
                    {
                        // The intro's login: it signs in through the account service on the IO
                        // dispatcher and saves the session through the auth repository.
                        AccountService eventHandler = singleton.eventHandlerProvider.get();
                        AuthRepository featureFlags = singleton.createFeatureFlags();
                        CoroutineDispatcher dispatcher = ContextFactory.create(singleton.appModule);
                        TimeSource instantProvider = singleton.instantProvider.get();
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new app.npf2.AlarmViewModel(eventHandler, featureFlags, dispatcher, instantProvider,
                                errorStateManagerFactory);
                    }
                // Case 24 gives NpfViewModel its own FullSyncContext from newFullSyncContext,
                // which reads more than a dozen graph values on each call.
                case 24:
                    {
                        AccountService eventHandler = singleton.eventHandlerProvider.get();
                        FullSyncContext fullSyncContext = owner.newFullSyncContext();
                        Crashlytics crashReporter = singleton.crashReporterProvider.get();
                        return (T) new app.npf2.NpfViewModel(eventHandler, fullSyncContext, crashReporter);
                    }
                case 25:
                    {
                        ForecastRepository spotRepository = singleton.spotRepositoryProvider.get();
                        StateHolder stateHolder = singleton.stateHolderProvider.get();
                        SavedStateHandle lifecycleOwner = owner.lifecycleOwner;
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new app.prinorel.QrCodeCheckInViewModel(spotRepository, stateHolder, lifecycleOwner, errorStateManagerFactory);
                    }
                case 26:
                    {
                        AccountService eventHandler = singleton.eventHandlerProvider.get();
                        ConfigStore reminderRepository = singleton.reminderRepositoryProvider.get();
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new com.jaldavan.aquavast.feature.settings.ui.qrcode.QrCodeViewModel(eventHandler, reminderRepository, errorStateManagerFactory);
                    }
                case 27:
                    {
                        CacheRepository profileRepository = singleton.profileRepositoryProvider.get();
                        TimeSource instantProvider = singleton.instantProvider.get();
                        PushTokenApi feedbackService = singleton.feedbackServiceProvider.get();
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new app.notification.settings2.NotificationSettingViewModel(profileRepository, instantProvider, feedbackService, errorStateManagerFactory);
                    }
                // Case 28 builds LogoutViewModel from nine arguments. Its FullSyncContext is built
                // anew, as in case 24.
                case 28:
                    {
                        ZoneUpdater settingsUseCase = singleton.createSettingsUseCase();
                        AccountService eventHandler = singleton.eventHandlerProvider.get();
                        FullSyncContext fullSyncContext = owner.newFullSyncContext();
                        AnnouncementRepository calendarRepository = singleton.calendarRepositoryProvider.get();
                        ForecastRepository spotRepository = singleton.spotRepositoryProvider.get();
                        ContentTracker activityLogger = singleton.activityLoggerProvider.get();
                        Crashlytics crashReporter = singleton.crashReporterProvider.get();
                        Environment environmentInfoProvider = singleton.environmentInfoProvider.get();
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new app.account2.LogoutViewModel(settingsUseCase, eventHandler, fullSyncContext, calendarRepository,
                                spotRepository, activityLogger, crashReporter, environmentInfoProvider,
                                errorStateManagerFactory);
                    }
                case 29:
                    {
                        // The sound check-in's recorder and its state, the app-wide singletons.
                        SoundStateHolder soundStateHolder = singleton.soundStateHolder.get();
                        SoundRecorderController soundRecorder = singleton.soundRecorderController.get();
                        ForecastRepository spotRepository = singleton.spotRepositoryProvider.get();
                        SavedStateHandle lifecycleOwner = owner.lifecycleOwner;
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new app.soundcheck.SoundCheckViewModel(soundStateHolder, soundRecorder, spotRepository, lifecycleOwner,
                                errorStateManagerFactory);
                    }
                // Cases 2 and 30 are the only ones whose ViewModel takes no constructor arguments.
                case 30:
                    return (T) new app.alredex.help.AlreDexHelpViewModel();
                case 31:
                    {
                        ForecastRepository spotRepository = singleton.spotRepositoryProvider.get();
                        SavedStateHandle lifecycleOwner = owner.lifecycleOwner;
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new app.soundcheck.SpotDetailViewModel(spotRepository, lifecycleOwner, errorStateManagerFactory);
                    }
                case 32:
                    {
                        ForecastRepository spotRepository = singleton.spotRepositoryProvider.get();
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new app.soundcheck.SpotListViewModel(spotRepository, errorStateManagerFactory);
                    }
                // Case 33 passes a dispatcher, the preference store and a locale resolver to
                // AuthRepository3. These are the same three inputs, in the same order, that
                // newFullSyncContext gives its first UserSessionHelper.
                case 33:
                    {
                        AuthApi preferenceStore = singleton.preferenceStoreProvider.get();
                        CoroutineDispatcher dispatcher = ContextFactory.create(singleton.appModule);
                        AndroidLocaleResolver httpClientConfig = singleton.createHttpClientConfig();
                        AuthRepository3 preferenceLoader = new AuthRepository3(dispatcher, preferenceStore, httpClientConfig);
                        ErrorStateManagerFactory errorStateManagerFactory = singleton.errorStateManagerFactoryProvider.get();
                        return (T) new com.jaldavan.aquavast.feature.settings.webview.TokenRequiredWebViewViewModel(preferenceLoader, errorStateManagerFactory);
                    }
                case 34:
                    {
                        ForecastRepository spotRepository = singleton.spotRepositoryProvider.get();
                        return (T) new app.nav.SpotViewModel(spotRepository);
                    }
                // Case 35 returns an assisted factory, not a ViewModel. The anonymous class keeps
                // a reference to this ProviderFactory, and each create call fetches its inputs
                // again through it, so every ContentDetailViewModel gets a newly assembled set.
                case 35:
                    return (T) new contentdetail.ContentDetailViewModel.Factory() {
                        @Override
                        public final contentdetail.ContentDetailViewModel create(String first, String second) {
                            // These locals are assigned inside the argument list below, and Java
                            // evaluates arguments left to right. So factory is set in the third
                            // argument before the fourth reads it, and owner is set inside the
                            // SyncHelper argument before owner.lifecycleOwner. Moving a use ahead
                            // of its assignment would fail definite-assignment checks at compile
                            // time.
                            ProviderFactory factory;
                            AppComponent2 singleton;
                            AppComponent3 owner;
                            AppComponent2 ownerSingleton;
                            // first and second are the caller's runtime strings and go in as the
                            // first two arguments. The other nineteen are injected values, ending
                            // with a new AgeGate from newSyncCoordinator.
                            return new contentdetail.ContentDetailViewModel(first, second,
                                    (factory = ProviderFactory.this).component.createSessionRepository(),
                                    (singleton = factory.component).apiClientProvider.get(),
                                    singleton.createFeatureFlags(), singleton.eventBusProvider.get(),
                                    singleton.environmentInfoProvider.get(), singleton.appRepositoryProvider.get(),
                                    singleton.reminderRepositoryProvider.get(),
                                    new SyncHelper(
                                            (ownerSingleton = (owner = factory.appComponent).component)
                                                    .scheduleRepositoryProvider.get(),
                                            ownerSingleton.userRepositoryProvider.get()),
                                    singleton.logSenderProvider.get(), owner.lifecycleOwner,
                                    singleton.instantProvider.get(), singleton.createHttpClientConfig(),
                                    owner.sessionProvider.get(), owner.newBugsnagClient(),
                                    singleton.eventHandlerProvider.get(), singleton.trackerProvider.get(),
                                    singleton.widgetSourceProvider.get(),
                                    singleton.errorStateManagerFactoryProvider.get(), owner.newSyncCoordinator());
                        }
                    };
                // Case 36 returns the assisted IpSelectViewModelFactory. Each create(item) builds
                // a new SkinSyncUseCase and UserSessionHelper for that one CharacterType.
                case 36:
                    return (T) new app.onboarding.IpSelectViewModel.IpSelectViewModelFactory() {
                        @Override
                        public final app.onboarding.IpSelectViewModel create(CharacterType item) {
                            // ProviderFactory.this is the enclosing id 36 factory. Its
                            // appComponent.component and its component are the same graph, read
                            // here under two names.
                            ProviderFactory<T> factory = ProviderFactory.this;
                            AppComponent2 ownerSingleton = factory.appComponent.component;
                            DataStoreApi contentRepository = ownerSingleton.contentRepositoryProvider.get();
                            CalendarRepositoryApi accountRepository = ownerSingleton.accountRepositoryProvider.get();
                            AppRepository settingsStore = ownerSingleton.settingsStoreProvider.get();
                            // As in case 14, a ReminderRepository wraps the settings store before
                            // it goes into the use case.
                            ReminderRepository settingsAccessor = new ReminderRepository(settingsStore);
                            ZoneUpdater settingsUseCase = ownerSingleton.createSettingsUseCase();
                            WorkerAccessor localDatabase = ownerSingleton.localDatabaseProvider.get();
                            EventSink logSender = ownerSingleton.logSenderProvider.get();
                            SkinSyncUseCase detailUseCase = new SkinSyncUseCase(contentRepository, accountRepository,
                                    settingsAccessor, settingsUseCase, localDatabase, logSender);
                            // The item passed to create goes first into the ViewModel, followed by
                            // the use case, this helper, the content repository read again and the
                            // error factory.
                            UserSessionHelper userSessionHelper = factory.appComponent.newUserSessionHelper();
                            AppComponent2 providerSingleton = factory.component;
                            DataStoreApi viewModelContentRepository = providerSingleton.contentRepositoryProvider.get();
                            ErrorStateManagerFactory errorStateManagerFactory = providerSingleton.errorStateManagerFactoryProvider.get();
                            return new app.onboarding.IpSelectViewModel(item, detailUseCase, userSessionHelper, viewModelContentRepository,
                                    errorStateManagerFactory);
                        }
                    };
                // Case 37 builds OnboardingUnavailableViewModel. It is the highest id that has a
                // case.
                case 37:
                    {
                        AccountService eventHandler = singleton.eventHandlerProvider.get();
                        CalendarRepositoryApi accountRepository = singleton.accountRepositoryProvider.get();
                        Crashlytics crashReporter = singleton.crashReporterProvider.get();
                        return (T) new com.jaldavan.aquavast.feature.onboarding.ui.OnboardingUnavailableViewModel(eventHandler, accountRepository,
                                crashReporter);
                    }
                default:
                    // Reached only when an id outside 0 to 37 was passed to the constructor. The
                    // id is carried in the error to identify which field was misnumbered.
                    throw new AssertionError(providerId);
            }
        }
    }
}
