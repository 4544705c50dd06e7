/*
 * Wires the app's dependency graph by hand. The constructor pairs each binding field with a
 * numeric id inside a nested Provider, and Provider.get switches on that id to build the value,
 * pulling its own dependencies back through the component's fields or its create methods. Fields
 * wrapped in DoubleCheck.provider build their value on the first get and return that same object
 * afterwards. The create and get methods instead build a new object on every call, over those
 * shared dependencies. Nothing is built during construction: the first get on a binding builds it
 * along with every not-yet-built binding it reaches.
 */
package app.di;

import app.session.SessionRepository;

import app.analytics.AnalyticsEventTracker;
import app.analytics.ContentTracker;
import app.analytics.EventSink;
import app.analytics.ReactionFeedbackEmitter;

import app.api.AnnouncementsApi;
import app.api.AuthApi;
import app.api.CalendarsApi;
import app.api.ContentsApi;
import app.api.CouponsApi;
import app.api.DebugApi;
import app.api.EventSchedulesApi;
import app.api.MiscApi;
import app.api.PersonalizeApi;
import app.api.RightsApi;
import app.api.SettingApi;
import app.api.SpotsApi;
import app.api.UsersApi;
import app.api.WidgetsApi;

import app.auth.AuthInterceptor;
import app.auth.DefaultHeadersInterceptor;
import app.auth.ForwardingInterceptor;
import app.auth.IdentityInterceptor;
import app.auth.NetworkErrorInterceptor;
import app.auth.TimeoutInterceptor;

import app.base.HashUtils2;
import app.base.ModifierExtensions;

import app.calendar.ContentWidgetFetcher;

import app.calendar10.EventScheduleSources;
import app.calendar10.StartupTasks;
import app.calendar10.SyncContext;
import app.calendar10.ZoneUpdater;

import app.calendar5.AccountService;
import app.calendar5.AnalyticsSessionRepository;
import app.calendar5.AnnouncementRepository;
import app.calendar5.AppSettingsSource;
import app.calendar5.AuthRepository;
import app.calendar5.BackupStore;
import app.calendar5.CacheRepository;
import app.calendar5.CalendarDataSource;
import app.calendar5.CalendarRepository;
import app.calendar5.CalendarRepository2;
import app.calendar5.CalendarRepository3;
import app.calendar5.CalendarRepository4;
import app.calendar5.CalendarRepository5;
import app.calendar5.CalendarRepositoryApi;
import app.calendar5.ConfigStore;
import app.calendar5.ContentRepository;
import app.calendar5.ContentRepository2;
import app.calendar5.ContentsRepository;
import app.calendar5.CouponRepository;
import app.calendar5.DataStoreApi;
import app.calendar5.DebugRepository;
import app.calendar5.DebugSource;
import app.calendar5.DownloadQueue;
import app.calendar5.EventDataSource;
import app.calendar5.EventScheduleRepository;
import app.calendar5.EventSessionStore;
import app.calendar5.ForecastCallback;
import app.calendar5.ForecastRepository;
import app.calendar5.ImageSaver;
import app.calendar5.MediaStoreImageSaver;
import app.calendar5.NotificationSettingsRepository;
import app.calendar5.NpfAccountManager;
import app.calendar5.OptionStore;
import app.calendar5.PositionTracker;
import app.calendar5.PushTokenApi;
import app.calendar5.PushTokenStore;
import app.calendar5.PushTokenSync;
import app.calendar5.ResourceSource;
import app.calendar5.ScheduleDataSource;
import app.calendar5.ScheduleManager;
import app.calendar5.ScreenViewModelApi;
import app.calendar5.SpotsRepository;
import app.calendar5.SyncCoordinator;
import app.calendar5.TokenFetcher;
import app.calendar5.UserSettingsStore;
import app.calendar5.WidgetContentsRepository;
import app.calendar5.WidgetSyncRepository;

import app.codec.RetrofitClient;

import app.compose.ComposeNodeHelper;

import app.config.ConfigSource;
import app.config.ConfigSourceImpl;

import app.widget.calendar.ContentSource;

import app.content.route.ContentUseCase;

import app.contentdetail.PendingIntentFactory;

import app.contentid.ContentIdResolver;

import app.crashlytics.Crashlytics;
import app.crashlytics.CrashlyticsImpl;


import app.dorveren.AnimationDownloader;
import app.dorveren.AnimationRepository;
import app.dorveren.AnimationSyncUseCase;
import app.dorveren.ContextFilesDirProvider;
import app.dorveren.FilesDirProvider;

import app.dao.AlarmDao;

import app.datewidget.DateWidgetLoader;

import app.dispatch.ContextFactory;

import app.errors.ErrorActions;
import app.errors.ErrorStateManagerFactory;

import app.files.FileProducer;



import app.module.Module;

import app.network.api.ContentRequestApi;

import app.notify.AlarmScheduler;
import app.notify.DefaultPushTokenSource;
import app.notify.NotificationPublisher;
import app.notify.PushTokenSource;

import app.notify2.ContentDetailPendingIntentFactory;
import app.notify2.NotificationNavigator;
import app.notify2.StoreLauncher;

import app.playerstate.PlayerStateBuilder;
import app.playerstate.PlayerStateProvider;

import app.repository.AppRepository;

import app.session.SessionConverter;

import app.support.ComposeUtils;

import app.tables.SoundRecorderController;
import app.tables.SoundStateHolder;

import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin;


import app.webview.DefaultJsBridgeRequestDispatcher;
import app.webview.JsBridgeRequestDispatcher;

import app.widget.WidgetSourceImpl;

import app.worker.WorkerAccessor;
import app.worker.WorkerAccessorImpl;

import com.jaldavan.aquavast.AquavastApplication;
import com.jaldavan.aquavast.R;
import com.jaldavan.aquavast.data.datastore.AquavastPreferencesDataStore;
import com.jaldavan.aquavast.data.db.AquavastDatabase;
import com.jaldavan.aquavast.feature.content.ContentPlaybackSource;
import com.jaldavan.aquavast.feature.core.content.share.receiver.ShareBroadcastReceiver;
import com.jaldavan.aquavast.platform.receiver.BootCompleteReceiver;
import com.jaldavan.aquavast.platform.receiver.CalendarNotificationAlarmReceiver;
import com.jaldavan.aquavast.platform.receiver.DailyNotificationAlarmReceiver;
import com.jaldavan.npf.sdk.NPFSDKNative;
import com.jaldavan.npf.sdk.analytics.AnalyticsServiceNative;

import environment.AndroidLocaleResolver;
import environment.Environment;
import environment.SystemTimeSource;
import environment.TimeSource;

import state.StateHolder;

import ui.callback.Callback;

import widget.WidgetSource;

import android.app.Application;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.core.PreferencesFactory;
import kotlin.jvm.functions.Function1;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.room.Room;
import dagger.Lazy;
import dagger.hilt.android.internal.Contexts;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import factory.RetainedComponentBuilder;
import factory.ServiceComponentBuilder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import android.content.Context;
import android.os.Build;
import android.provider.CalendarContract;

import java.io.File;
import java.util.Objects;

/**
 * Builds the app's object graph. Each dagger.internal.Provider field is paired with an id, and that id picks the
 * case in Provider.get that builds its value. Field names often don't match what they hold.
 * authRepository holds the AquavastPreferencesDataStore of case 1, logger holds the
 * NpfAccountManager of case 5, environment holds the WidgetSyncRepository of case 24, and callback
 * holds the ContentIdResolver of case 18. Go by the id, not the name.
 */
public final class AppComponent2 extends WorkerComponent {

    /**
     * This is always this component. It is kept as a field so retainedComponentBuilder and
     * serviceComponentBuilder hand the component itself to the two builders.
     */
    public final AppComponent2 component;
    /**
     * Holds the application in its value field. Every case that needs a context casts value to the
     * base application class, so value must hold that application before the first get runs.
     */
    public final Module appContext;
    /**
     * Passed to ContextFactory.create wherever a case or method needs a CoroutineDispatcher. Each
     * of those sites makes its own create call rather than sharing one stored dispatcher.
     */
    public final ModifierExtensions appModule;
    /**
     * The preferences store of case 2. Together with the one of case 3, it is read only when case
     * 1 first builds the combined store.
     */
    public final dagger.internal.Provider<DataStore<Preferences>> settingsDataStore;
    public final dagger.internal.Provider<DataStore<Preferences>> userDataStore;
    /**
     * Wrapped in DoubleCheck, so cases 0, 19, 24, 26, 27, 32, 35, 37, 39, 40, 53 and 54,
     * createRetryPolicy and getUserSession all receive the one combined preferences object.
     */
    public final dagger.internal.Provider<AppRepository> authRepository;
    /**
     * The supervisor scope of case 4. It is taken by cases 0, 5, 6, 29, 51, 59 and 67 and by
     * createBookmarkDeps.
     */
    public final dagger.internal.Provider<CoroutineScope> applicationContextProvider;
    public final dagger.internal.Provider<Crashlytics> crashlytics;
    /**
     * Left without DoubleCheck because only case 5 reads it, and case 5 wraps it in a Lazy that
     * does the caching. Each direct get on this field would run case 7 again.
     */
    public final Provider errorHandler;
    /**
     * Case 5, cached. The two injected receivers, the application inject and cases 0, 27, 29, 43
     * and 59 all share this one instance.
     */
    public final dagger.internal.Provider<AccountService> logger;
    /**
     * Case 8, a SystemTimeSource built once. Every case and method here that takes a TimeSource
     * gets it from this field.
     */
    public final dagger.internal.Provider<TimeSource> dateTimeProvider;
    public final dagger.internal.Provider<ScreenViewModelApi> analyticsProvider;
    /**
     * One Bugsnag OkHttp plugin. It serves as the event listener of both HTTP clients (cases 13
     * and 16) and is also set on the application by inject.
     */
    public final dagger.internal.Provider<BugsnagOkHttpPlugin> bugsnagPlugin;
    /**
     * The Room database of case 11. Only case 10 reads it, to obtain the alarm DAO.
     */
    public final dagger.internal.Provider<AquavastDatabase> database;
    /**
     * Case 14, cached. It is read by createRetryPolicy, so every SessionRepository shares this one
     * config source.
     */
    public final dagger.internal.Provider<ConfigSource> configSource;
    /**
     * Case 17. Both HTTP clients hand it to their DefaultHeadersInterceptor.
     */
    public final dagger.internal.Provider<Environment> environmentProvider;
    /**
     * Case 16, the Retrofit client whose OkHttp stack has no AuthInterceptor, no
     * IdentityInterceptor and no callback adaptation. Cases 15 and 23 create their APIs on it.
     */
    public final dagger.internal.Provider<RetrofitClient> plainApiClient;
    /**
     * Case 15, the AuthApi on the client of case 16. It is read only by createFeatureFlags.
     */
    public final dagger.internal.Provider<AuthApi> flipperClient;
    /**
     * Case 18. Case 13 lets it adapt the authenticated client's builder, and case 51 hands it to
     * the JS bridge dispatcher.
     */
    public final dagger.internal.Provider<Callback> callback;
    /**
     * Case 13, the authenticated Retrofit client. Cases 12, 20, 28, 33, 34, 38, 44, 46, 50, 56,
     * 57, 62, 65 and 66 create their API interfaces on it.
     */
    public final dagger.internal.Provider<RetrofitClient> apiClient;
    /**
     * Case 12, read by case 10 and case 39.
     */
    public final dagger.internal.Provider<EventSchedulesApi> apiService;
    /**
     * Case 10, a ScheduleManager. The first get builds the database and the authenticated client
     * as well.
     */
    public final dagger.internal.Provider<EventDataSource> notificationScheduler;
    /**
     * Case 20, read only by case 19.
     */
    public final dagger.internal.Provider<CalendarsApi> cacheStore;
    /**
     * Case 22, read only by case 21.
     */
    public final dagger.internal.Provider<FilesDirProvider> shareRepository;
    /**
     * Case 23, a ContentRequestApi on the client without AuthInterceptor. It is read by cases 21
     * and 58.
     */
    public final dagger.internal.Provider<ContentRequestApi> uploadQueue;
    /**
     * Case 21, shared by case 19 and getDownloader through this one cached instance.
     */
    public final dagger.internal.Provider<AnimationDownloader> shareHandler;
    public final dagger.internal.Provider<CalendarRepositoryApi> contentRepository;
    public final dagger.internal.Provider<WidgetSource> userRepository;
    public final dagger.internal.Provider<DataStoreApi> environment;
    public final dagger.internal.Provider<ContentsApi> contentsApi;
    public final dagger.internal.Provider<ContentsRepository> remoteConfig;
    public final dagger.internal.Provider<AnalyticsServiceNative> analyticsService;
    public final dagger.internal.Provider<UsersApi> calendarApi;
    public final dagger.internal.Provider<SettingApi> notificationApi;
    /**
     * Case 32, a UserSettingsStore. The first get also builds the users and settings APIs of cases
     * 33 and 34.
     */
    public final dagger.internal.Provider<DownloadQueue> networkMonitor;
    public final dagger.internal.Provider<CacheRepository> cacheRepository;
    /**
     * Case 31, read only by case 29.
     */
    public final dagger.internal.Provider<PlayerStateProvider> playerStateProvider;
    public final dagger.internal.Provider<EventSink> eventSink;
    public final dagger.internal.Provider<ContentTracker> contentTracker;
    public final dagger.internal.Provider<WorkerAccessor> workerAccessor;
    public final dagger.internal.Provider<WidgetsApi> widgetsApi;
    public final dagger.internal.Provider<ResourceSource> resourceSource;
    public final dagger.internal.Provider<CalendarRepository3> calendarRepository3;
    public final dagger.internal.Provider<ScheduleDataSource> scheduleDataSource;
    public final dagger.internal.Provider<CalendarDataSource> calendarDataSource;
    public final dagger.internal.Provider<AnnouncementsApi> announcementsApi;
    public final dagger.internal.Provider<CalendarRepository4> calendarRepository4;
    public final dagger.internal.Provider<SpotsApi> spotsApi;
    public final dagger.internal.Provider<ForecastRepository> forecastRepository;
    public final dagger.internal.Provider<EventSessionStore> eventSessionStore;
    public final dagger.internal.Provider<ErrorActions> errorActions;
    public final dagger.internal.Provider<StateHolder> stateHolder;
    public final dagger.internal.Provider<DebugApi> debugApi;
    public final dagger.internal.Provider<DebugSource> debugSource;
    public final dagger.internal.Provider<JsBridgeRequestDispatcher> jsBridgeRequestDispatcher;
    public final dagger.internal.Provider<ErrorStateManagerFactory> errorStateManagerFactory;
    public final dagger.internal.Provider<PushTokenStore> pushTokenApi;
    public final dagger.internal.Provider<OptionStore> optionStore;
    public final dagger.internal.Provider<PersonalizeApi> personalizeApi;
    public final dagger.internal.Provider<ConfigStore> configStore;
    public final dagger.internal.Provider<MiscApi> miscApi;
    public final dagger.internal.Provider<BackupStore> backupStore;
    public final dagger.internal.Provider<PushTokenSource> pushTokenSource;
    /**
     * Case 59, through HashUtils2.delegate like the other delegate-built fields. For those fields,
     * any caching is left to that helper rather than to DoubleCheck.
     */
    public final dagger.internal.Provider<ServiceDependencies> serviceDependencies;
    public final dagger.internal.Provider<AuthApi> authApi;
    public final dagger.internal.Provider<TokenFetcher> tokenFetcher;
    public final dagger.internal.Provider<ImageSaver> imageSaver;
    public final dagger.internal.Provider<CouponsApi> couponsApi;
    public final dagger.internal.Provider<RightsApi> rightsApi;
    /**
     * Case 64, a CouponRepository. It is built over the coupons and rights APIs of cases 65 and
     * 66.
     */
    public final dagger.internal.Provider<CouponRepository> settingsApiService;
    public final dagger.internal.Provider<SoundStateHolder> soundStateHolder;
    public final dagger.internal.Provider<SoundRecorderController> soundRecorderController;
    public final dagger.internal.Provider<ForecastCallback> forecastCallback;
    public final dagger.internal.Provider<ContentUseCase> contentUseCase;
    /**
     * Case 71. Media3 lets only one SimpleCache use a given folder at a time, so this DoubleCheck
     * must stay the only place the cache is built.
     */
    public final dagger.internal.Provider<SimpleCache> cacheStorage;
    /**
     * Case 72, cached.
     */
    public final dagger.internal.Provider<PendingIntentFactory> pendingIntentFactory;
    /*
     * The activity graph (ActivityComponent) reads these bindings under the names MainActivity
     * injects them by. Each is the same holder as the binding it names, so both names hand out
     * one instance.
     */
    /** contentTracker: the AnalyticsEventTracker of case 26. */
    public final dagger.internal.Provider<ContentTracker> analyticsEventTracker;
    /** errorActions: the StoreLauncher of case 42. */
    public final dagger.internal.Provider<ErrorActions> errorActivityHandler;
    /** stateHolder: the StateHolder of case 48. */
    public final dagger.internal.Provider<StateHolder> activityLifecycleManager;
    /*
     * The ViewModel graph (AppComponent3) reads these bindings under its own names. Each is the
     * same holder as the binding named in its comment.
     */
    /** logger: the NpfAccountManager of case 5. */
    public final dagger.internal.Provider<AccountService> eventHandlerProvider;
    /** environment: the WidgetSyncRepository of case 24. */
    public final dagger.internal.Provider<DataStoreApi> contentRepositoryProvider;
    /** contentRepository: the CalendarRepository2 of case 19. */
    public final dagger.internal.Provider<CalendarRepositoryApi> accountRepositoryProvider;
    /** authRepository: the AquavastPreferencesDataStore of case 1. */
    public final dagger.internal.Provider<AppRepository> settingsStoreProvider;
    /** remoteConfig: the ContentRepository2 of case 27, the contents repository. */
    public final dagger.internal.Provider<ContentsRepository> apiClientProvider;
    /** workerAccessor: case 36. */
    public final dagger.internal.Provider<WorkerAccessor> localDatabaseProvider;
    /** eventSink: the ReactionFeedbackEmitter of case 29. */
    public final dagger.internal.Provider<EventSink> logSenderProvider;
    /** crashlytics: the CrashlyticsImpl of case 6. */
    public final dagger.internal.Provider<Crashlytics> crashReporterProvider;
    /** networkMonitor: the UserSettingsStore of case 32. */
    public final dagger.internal.Provider<DownloadQueue> connectivityMonitorProvider;
    /** dateTimeProvider: the SystemTimeSource of case 8. */
    public final dagger.internal.Provider<TimeSource> instantProvider;
    /** forecastRepository: the SpotsRepository of case 45. */
    public final dagger.internal.Provider<ForecastRepository> spotRepositoryProvider;
    /** calendarRepository3: the EventScheduleRepository of case 39. */
    public final dagger.internal.Provider<CalendarRepository3> scheduleRepositoryProvider;
    /** cacheRepository: the NotificationSettingsRepository of case 35. */
    public final dagger.internal.Provider<CacheRepository> profileRepositoryProvider;
    /** backupStore: the ContentRepository of case 58. */
    public final dagger.internal.Provider<BackupStore> licenseRepositoryProvider;
    /** optionStore: the AppSettingsSource of case 54. */
    public final dagger.internal.Provider<OptionStore> favoriteSyncWorkerProvider;
    /** contentTracker: the AnalyticsEventTracker of case 26. */
    public final dagger.internal.Provider<ContentTracker> activityLoggerProvider;
    /** serviceDependencies: case 59. */
    public final dagger.internal.Provider<ServiceDependencies> loginStateManagerProvider;
    /** applicationContextProvider: the application scope of case 4. */
    public final dagger.internal.Provider<CoroutineScope> applicationScopeProvider;
    /** stateHolder: case 48. */
    public final dagger.internal.Provider<StateHolder> stateHolderProvider;
    /** userRepository: the WidgetSourceImpl of case 25. */
    public final dagger.internal.Provider<WidgetSource> widgetSourceProvider;
    /** errorStateManagerFactory: case 52. */
    public final dagger.internal.Provider<ErrorStateManagerFactory> errorStateManagerFactoryProvider;
    /** pushTokenApi: the PushTokenApi of case 53. */
    public final dagger.internal.Provider<PushTokenApi> feedbackServiceProvider;
    /** calendarDataSource: the CalendarRepository5 of case 41. */
    public final dagger.internal.Provider<CalendarDataSource> userRepositoryProvider;
    /** scheduleDataSource: the CalendarRepository of case 40. */
    public final dagger.internal.Provider<ScheduleDataSource> localeInfoProvider;
    /** calendarRepository4: the AnnouncementRepository of case 43. */
    public final dagger.internal.Provider<AnnouncementRepository> calendarRepositoryProvider;
    /** configStore: the SyncCoordinator of case 55. */
    public final dagger.internal.Provider<ConfigStore> reminderRepositoryProvider;
    /** environmentProvider: the Environment of case 17. */
    public final dagger.internal.Provider<Environment> environmentInfoProvider;
    /** jsBridgeRequestDispatcher: the DefaultJsBridgeRequestDispatcher of case 51. */
    public final dagger.internal.Provider<JsBridgeRequestDispatcher> eventBusProvider;
    /** contentUseCase: the ContentPlaybackSource of case 70. */
    public final dagger.internal.Provider<ContentUseCase> trackerProvider;
    /** analyticsProvider: the AnalyticsSessionRepository of case 0. */
    public final dagger.internal.Provider<ScreenViewModelApi> appRepositoryProvider;
    /** authApi: the AuthApi of case 62, on the authenticated client. */
    public final dagger.internal.Provider<AuthApi> preferenceStoreProvider;
    /** notificationScheduler: the ScheduleManager of case 10. */
    public final dagger.internal.Provider<EventDataSource> downloadQueueProvider;
    /** forecastCallback: the AlarmScheduler of case 69. */
    public final dagger.internal.Provider<ForecastCallback> syncStatusStoreProvider;

    /**
     * Only stores references and creates providers. No Provider.get runs here, and a Provider
     * reads component fields only inside get. This is why the order of the binding assignments
     * among themselves has no effect.
     */
    public AppComponent2(Module appContext, ModifierExtensions appModule) {
        this.component = this;
        this.appContext = appContext;
        this.appModule = appModule;

        // HashUtils2.delegate is given the component and the id. The id selects the same switch
        // case as the Provider objects below do.
        this.settingsDataStore = HashUtils2.delegate(this, 2);
        this.userDataStore = HashUtils2.delegate(this, 3);
        // DoubleCheck.provider makes the first get build the store. Every later get, from any
        // thread, returns that same object.
        this.authRepository = DoubleCheck.provider(new Provider(this, 1));

        this.applicationContextProvider = HashUtils2.delegate(this, 4);
        this.crashlytics = DoubleCheck.provider(new Provider(this, 6));
        // Kept bare; see the field's comment for how case 5 caches it.
        this.errorHandler = new Provider(this, 7);
        this.logger = DoubleCheck.provider(new Provider(this, 5));
        this.dateTimeProvider = DoubleCheck.provider(new Provider(this, 8));
        this.analyticsProvider = DoubleCheck.provider(new Provider(this, 0));
        this.bugsnagPlugin = HashUtils2.delegate(this, 9);
        this.database = HashUtils2.delegate(this, 11);
        this.configSource = DoubleCheck.provider(new Provider(this, 14));
        this.environmentProvider = HashUtils2.delegate(this, 17);
        this.plainApiClient = HashUtils2.delegate(this, 16);
        this.flipperClient = HashUtils2.delegate(this, 15);
        this.callback = HashUtils2.delegate(this, 18);
        this.apiClient = HashUtils2.delegate(this, 13);
        this.apiService = HashUtils2.delegate(this, 12);
        this.notificationScheduler = DoubleCheck.provider(new Provider(this, 10));
        this.cacheStore = DoubleCheck.provider(new Provider(this, 20));
        this.shareRepository = DoubleCheck.provider(new Provider(this, 22));
        this.uploadQueue = DoubleCheck.provider(new Provider(this, 23));
        this.shareHandler = DoubleCheck.provider(new Provider(this, 21));
        this.contentRepository = DoubleCheck.provider(new Provider(this, 19));
        this.userRepository = DoubleCheck.provider(new Provider(this, 25));
        this.environment = DoubleCheck.provider(new Provider(this, 24));
        this.contentsApi = DoubleCheck.provider(new Provider(this, 28));
        this.remoteConfig = DoubleCheck.provider(new Provider(this, 27));
        this.analyticsService = DoubleCheck.provider(new Provider(this, 30));
        this.calendarApi = DoubleCheck.provider(new Provider(this, 33));
        this.notificationApi = DoubleCheck.provider(new Provider(this, 34));
        this.networkMonitor = DoubleCheck.provider(new Provider(this, 32));
        this.cacheRepository = DoubleCheck.provider(new Provider(this, 35));
        this.playerStateProvider = DoubleCheck.provider(new Provider(this, 31));
        this.eventSink = DoubleCheck.provider(new Provider(this, 29));
        this.contentTracker = DoubleCheck.provider(new Provider(this, 26));
        this.workerAccessor = DoubleCheck.provider(new Provider(this, 36));
        this.widgetsApi = HashUtils2.delegate(this, 38);
        this.resourceSource = DoubleCheck.provider(new Provider(this, 37));
        this.calendarRepository3 = DoubleCheck.provider(new Provider(this, 39));
        this.scheduleDataSource = DoubleCheck.provider(new Provider(this, 40));
        this.calendarDataSource = HashUtils2.delegate(this, 41);
        this.announcementsApi = HashUtils2.delegate(this, 44);
        this.calendarRepository4 = DoubleCheck.provider(new Provider(this, 43));
        this.spotsApi = HashUtils2.delegate(this, 46);
        this.forecastRepository = DoubleCheck.provider(new Provider(this, 45));
        this.eventSessionStore = DoubleCheck.provider(new Provider(this, 47));
        this.errorActions = DoubleCheck.provider(new Provider(this, 42));
        this.stateHolder = HashUtils2.delegate(this, 48);
        this.debugApi = HashUtils2.delegate(this, 50);
        this.debugSource = DoubleCheck.provider(new Provider(this, 49));
        this.jsBridgeRequestDispatcher = DoubleCheck.provider(new Provider(this, 51));
        this.errorStateManagerFactory = HashUtils2.delegate(this, 52);
        this.pushTokenApi = DoubleCheck.provider(new Provider(this, 53));
        this.optionStore = DoubleCheck.provider(new Provider(this, 54));
        this.personalizeApi = HashUtils2.delegate(this, 56);
        this.configStore = DoubleCheck.provider(new Provider(this, 55));
        this.miscApi = HashUtils2.delegate(this, 57);
        this.backupStore = DoubleCheck.provider(new Provider(this, 58));
        this.pushTokenSource = DoubleCheck.provider(new Provider(this, 60));
        this.serviceDependencies = HashUtils2.delegate(this, 59);
        this.authApi = HashUtils2.delegate(this, 62);
        this.tokenFetcher = DoubleCheck.provider(new Provider(this, 61));
        this.imageSaver = DoubleCheck.provider(new Provider(this, 63));
        this.couponsApi = HashUtils2.delegate(this, 65);
        this.rightsApi = DoubleCheck.provider(new Provider(this, 66));
        this.settingsApiService = DoubleCheck.provider(new Provider(this, 64));
        this.soundStateHolder = DoubleCheck.provider(new Provider(this, 68));
        this.soundRecorderController = DoubleCheck.provider(new Provider(this, 67));
        this.forecastCallback = DoubleCheck.provider(new Provider(this, 69));
        this.contentUseCase = DoubleCheck.provider(new Provider(this, 70));
        this.cacheStorage = DoubleCheck.provider(new Provider(this, 71));
        this.pendingIntentFactory = DoubleCheck.provider(new Provider(this, 72));
        // Each alias copies a reference, so it must come after the field it copies; moved above
        // it, it would capture null. An alias and its source are one provider object, so both
        // names hand out the same cached value.
        this.analyticsEventTracker = this.contentTracker;
        this.errorActivityHandler = this.errorActions;
        this.activityLifecycleManager = this.stateHolder;
        this.eventHandlerProvider = this.logger;
        this.contentRepositoryProvider = this.environment;
        this.accountRepositoryProvider = this.contentRepository;
        this.settingsStoreProvider = this.authRepository;
        this.apiClientProvider = this.remoteConfig;
        this.localDatabaseProvider = this.workerAccessor;
        this.logSenderProvider = this.eventSink;
        this.crashReporterProvider = this.crashlytics;
        this.connectivityMonitorProvider = this.networkMonitor;
        this.instantProvider = this.dateTimeProvider;
        this.spotRepositoryProvider = this.forecastRepository;
        this.scheduleRepositoryProvider = this.calendarRepository3;
        this.profileRepositoryProvider = this.cacheRepository;
        this.licenseRepositoryProvider = this.backupStore;
        this.favoriteSyncWorkerProvider = this.optionStore;
        this.activityLoggerProvider = this.contentTracker;
        this.loginStateManagerProvider = this.serviceDependencies;
        this.applicationScopeProvider = this.applicationContextProvider;
        this.stateHolderProvider = this.stateHolder;
        this.widgetSourceProvider = this.userRepository;
        this.errorStateManagerFactoryProvider = this.errorStateManagerFactory;
        // Raw cast. pushTokenApi is typed as a PushTokenStore provider, and this view relies on
        // case 53 building a PushTokenApi. If case 53 returned another type, the failure would
        // show as a ClassCastException only where a caller reads this alias.
        this.feedbackServiceProvider = (dagger.internal.Provider) this.pushTokenApi;
        this.userRepositoryProvider = this.calendarDataSource;
        this.localeInfoProvider = this.scheduleDataSource;
        // Raw cast for the same reason as above. This view relies on case 43 returning an
        // AnnouncementRepository, although calendarRepository4 is typed for CalendarRepository4.
        this.calendarRepositoryProvider = (dagger.internal.Provider) this.calendarRepository4;
        this.reminderRepositoryProvider = this.configStore;
        this.environmentInfoProvider = this.environmentProvider;
        this.eventBusProvider = this.jsBridgeRequestDispatcher;
        this.trackerProvider = this.contentUseCase;
        this.appRepositoryProvider = this.analyticsProvider;
        this.preferenceStoreProvider = this.authApi;
        this.downloadQueueProvider = this.notificationScheduler;
        this.syncStatusStoreProvider = this.forecastCallback;
    }

    /**
     * Builds a new SyncContext on every call from the cached sources of cases 40 and 41. The
     * constructor takes the case 41 source before the case 40 one, the reverse of the order they
     * are fetched in. createContentUpdater and createUploadDeps both reach it.
     */
    public final SyncContext createSharePipeline() {
        ScheduleDataSource scheduleSource = this.scheduleDataSource.get();
        CalendarDataSource calendarSource = this.calendarDataSource.get();
        AquavastBaseApplication context = (AquavastBaseApplication) this.appContext.value;
        return new SyncContext(context, calendarSource, scheduleSource);
    }

    /**
     * A new AndroidLocaleResolver on every call, built on the application, so no two callers share
     * one instance.
     */
    public final AndroidLocaleResolver createHttpClientConfig() {
        return new AndroidLocaleResolver((AquavastBaseApplication) this.appContext.value);
    }

    /** The session repository the ViewModel graph asks for; a new one on every call. */
    public final SessionRepository createSessionRepository() {
        // Delegates to createRetryPolicy, so its dependencies are the case 1 store and the case 14
        // config source.
        return createRetryPolicy();
    }

    /** The ZoneUpdater the ViewModel graph asks for; a new one on every call. */
    public final ZoneUpdater createSettingsUseCase() {
        // Same construction as getWidgetRepository; keep the two in step when either changes.
        return new ZoneUpdater(this.environment.get(), this.dateTimeProvider.get());
    }

    /**
     * Takes the AuthApi of case 15, which sits on the client without AuthInterceptor. Case 13
     * calls this method while it builds the authenticated client, so an AuthApi from case 62 would
     * need the very client still under construction.
     */
    public final AuthRepository createFeatureFlags() {
        return new AuthRepository(this.flipperClient.get(), ContextFactory.create(this.appModule), createRetryPolicy(), createHttpClientConfig());
    }

    /** The push token sync the ViewModel graph asks for; a new one on every call. */
    public final PushTokenSync createAchievementRepository() {
        // Delegates to createBookmarkDeps.
        return createBookmarkDeps();
    }

    /** The notification publisher the ViewModel graph asks for; a new one on every call. */
    public final NotificationPublisher createNotificationPublisher() {
        // Delegates to createClock.
        return createClock();
    }

    /** The schedule sources the ViewModel graph asks for; a new chain on every call. */
    public final EventScheduleSources createFeedUseCase() {
        // Delegates to createUploadDeps.
        return createUploadDeps();
    }

    /** The sync context the ViewModel graph asks for; a new one on every call. */
    public final SyncContext createContentUpdater() {
        // Delegates to createSharePipeline.
        return createSharePipeline();
    }

    /** The startup tasks the ViewModel graph asks for; a new one on every call. */
    public final StartupTasks createCleanupUseCase() {
        // Delegates to createSyncWorkerDeps, so the first call can build up to eight cached
        // bindings.
        return createSyncWorkerDeps();
    }

    /**
     * A new NotificationPublisher on the application per call. Each receiver and case 35 gets its
     * own instance.
     */
    public final NotificationPublisher createClock() {
        return new NotificationPublisher((AquavastBaseApplication) this.appContext.value);
    }

    /**
     * A new SessionRepository per call over the cached store of case 1 and config source of case
     * 14. Separate instances therefore still read the same two objects, including the one inside
     * each AuthInterceptor built by case 13.
     */
    public final SessionRepository createRetryPolicy() {
        return new SessionRepository(this.authRepository.get(), this.configSource.get());
    }

    /**
     * Chains the cached schedule repository of case 39 with a fresh SyncContext from
     * createSharePipeline and the shared time source.
     */
    public final EventScheduleSources createUploadDeps() {
        return new EventScheduleSources(this.calendarRepository3.get(), createSharePipeline(), this.dateTimeProvider.get());
    }

    /**
     * Reads cases 19, 32, 27, 43, 10, 35, 45 and 47, all cached. The first call builds whichever
     * are missing, and case 10 among them brings in the database and the authenticated HTTP
     * client.
     */
    public final StartupTasks createSyncWorkerDeps() {
        return new StartupTasks(this.contentRepository.get(), this.networkMonitor.get(), this.remoteConfig.get(), this.calendarRepository4.get(), this.notificationScheduler.get(), this.cacheRepository.get(), this.forecastRepository.get(), this.eventSessionStore.get());
    }

    /**
     * A new navigator per call, with its own locale resolver.
     */
    public final NotificationNavigator createAnalyticsPlugin() {
        return new NotificationNavigator((AquavastBaseApplication) this.appContext.value, createHttpClientConfig());
    }

    /**
     * A new PushTokenSync per call over cached bindings: the users API of case 33, the push token
     * source of case 60, crashlytics and the app scope. Case 59 also calls this method.
     */
    public final PushTokenSync createBookmarkDeps() {
        return new PushTokenSync(this.calendarApi.get(), createHttpClientConfig(), this.pushTokenSource.get(), this.crashlytics.get(), this.applicationContextProvider.get(), ContextFactory.create(this.appModule));
    }

    @Override
    public final Crashlytics getCrashlytics() {
        return this.crashlytics.get();
    }

    @Override
    public final NotificationNavigator getNotificationNavigator() {
        // A new navigator per call, unlike getCrashlytics, which returns the cached instance.
        return createAnalyticsPlugin();
    }

    @Override
    public final ContentTracker getContentTracker() {
        return this.contentTracker.get();
    }

    @Override
    public final AndroidLocaleResolver getLocaleResolver() {
        return createHttpClientConfig();
    }

    @Override
    public final DataStoreApi getDataStoreApi() {
        // Case 24, the same cached object that contentRepositoryProvider hands to the ViewModel
        // graph.
        return this.environment.get();
    }

    @Override
    public final SessionRepository getSessionRepository() {
        return createRetryPolicy();
    }

    @Override
    public final DownloadQueue getDownloadQueue() {
        return this.networkMonitor.get();
    }

    /**
     * The retained-component builder receives the whole component, not a single binding. Hilt's
     * ActivityRetainedComponentManager asks for it once per activity.
     */
    @Override
    public final RetainedComponentBuilder retainedComponentBuilder() {
        // Each call makes a new builder over this same component. Every retained graph built from
        // it reads the same cached bindings.
        return new RetainedComponentBuilder(this.component);
    }

    @Override
    public final void injectCalendarReceiver(CalendarNotificationAlarmReceiver instance) {
        // Four of the nine fields come from create methods and are new for each receiver: the
        // publisher, the navigator, the locale resolver and the session repository. The other five
        // are the component's cached instances.
        instance.notificationManagerClient = createClock();
        instance.pendingIntentManager = createAnalyticsPlugin();
        instance.crashlytics = this.crashlytics.get();
        instance.dateTimeProvider = this.dateTimeProvider.get();
        instance.localeProvider = createHttpClientConfig();
        instance.notificationSettingRepository = this.cacheRepository.get();
        // calendarEventRepository receives case 5, the account manager held under logger.
        instance.calendarEventRepository = this.logger.get();
        instance.sessionRepository = createRetryPolicy();
        // If case 10 has not been built yet, this read builds the schedule manager, the database
        // and the authenticated client.
        instance.calendarAlarmRepository = this.notificationScheduler.get();
    }

    @Override
    public final void inject(AquavastApplication instance) {
        // On a first read, case 0 builds case 1 (and through it the stores of cases 2 and 3), case
        // 4, case 5 with case 6, and case 8. The next line then takes case 5 from the cache
        // instead of building it again.
        instance.analyticsSessionRepository = this.analyticsProvider.get();
        instance.npfRepository = this.logger.get();
        instance.bugsnagOkHttpPlugin = this.bugsnagPlugin.get();
        instance.notificationManagerClient = createClock();
    }

    @Override
    public final TimeSource getTimeSource() {
        return this.dateTimeProvider.get();
    }

    @Override
    public final DateWidgetLoader getDispatchers() {
        // A new DateWidgetLoader per call. Its resourceSource read builds case 37 on first use,
        // which reaches the widgets and contents APIs on the authenticated client.
        return new DateWidgetLoader(createRetryPolicy(), this.resourceSource.get(), this.environment.get(), this.dateTimeProvider.get(), this.crashlytics.get());
    }

    @Override
    public final EventDataSource getEventDataSource() {
        return this.notificationScheduler.get();
    }

    @Override
    public final ZoneUpdater getWidgetRepository() {
        // Same construction as createSettingsUseCase; keep the two in step when either changes.
        return new ZoneUpdater(this.environment.get(), this.dateTimeProvider.get());
    }

    @Override
    public final WidgetSource getWidgetAccessor() {
        return this.userRepository.get();
    }

    @Override
    public final void inject(ShareBroadcastReceiver instance) {
        // Case 26, cached. A first read here builds the tracker over cases 0, 27, 29, 8, 1 and 6.
        instance.analyticsEventTracker = this.contentTracker.get();
    }

    @Override
    public final AnimationSyncUseCase getDownloader() {
        // A new use case per call. It shares the cached case 21 repository with case 19 through
        // shareHandler.
        return new AnimationSyncUseCase(this.contentRepository.get(), this.environment.get(), this.shareHandler.get());
    }

    @Override
    public final ContentSource getUserSession() {
        // Of the eight arguments, two come from create methods and are new per call: the session
        // repository and the schedule-source chain, which carries its own SyncContext. The rest
        // are the application and cached bindings.
        return new ContentSource((AquavastBaseApplication) this.appContext.value, createRetryPolicy(), this.resourceSource.get(), createUploadDeps(), this.environment.get(), this.authRepository.get(), this.dateTimeProvider.get(), this.crashlytics.get());
    }

    @Override
    public final void injectDailyReceiver(DailyNotificationAlarmReceiver instance) {
        // The receiver's context is the application itself, not a wrapped context.
        instance.context = (AquavastBaseApplication) this.appContext.value;
        instance.crashlytics = this.crashlytics.get();
        instance.sessionRepository = createRetryPolicy();
        // The contentRepository field receives case 27, the contents repository held under
        // remoteConfig.
        instance.contentRepository = this.remoteConfig.get();
        instance.pendingIntentManager = createAnalyticsPlugin();
        instance.notificationManagerClient = createClock();
    }

    @Override
    public final ContentWidgetFetcher getWidgetSource() {
        // A new fetcher per call, built over the same four kinds of dependency as getDispatchers
        // except the time source.
        return new ContentWidgetFetcher(createRetryPolicy(), this.resourceSource.get(), this.environment.get(), this.crashlytics.get());
    }

    /**
     * The service-component builder gets the whole component, just as the retained one does.
     * Hilt's ServiceComponentManager asks for it when a service is created.
     */
    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // Like retainedComponentBuilder, each call makes a new builder over this one component.
        return new ServiceComponentBuilder(this.component);
    }

    @Override
    public final void injectBootReceiver(BootCompleteReceiver instance) {
        // The boot receiver gets only the worker accessor of case 36.
        instance.workerAccessor = this.workerAccessor.get();
    }

    // Creates the binding selected by id on each call.
    public static final class Provider<T> implements dagger.internal.Provider<T> {
        /**
         * Read inside get for every dependency, so get must not run before the component's
         * constructor has assigned the fields a case reads; until then those fields are null.
         */
        public final AppComponent2 component;
        /**
         * Fixed at construction and used only to pick the case in get. An id with no case fails
         * only when get first runs.
         */
        public final int id;

        public Provider(AppComponent2 component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public final T get() {
            int switchId = this.id;
            // Both logging interceptors below use BODY. With OkHttp's HttpLoggingInterceptor, that
            // level logs headers and full bodies of each request and response passing through.
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
            // Each case returns through an unchecked (T) cast. Because generics are erased, a case
            // of the wrong type fails only where the caller assigns the result.
            switch (switchId) {
                case 0:
                    AppRepository appRepository = component.authRepository.get();
                    CoroutineScope coroutineScope = component.applicationContextProvider.get();
                    CoroutineDispatcher coroutineContext = ContextFactory.create(component.appModule);
                    AccountService accountService = component.logger.get();
                    TimeSource timeSource = component.dateTimeProvider.get();
                    // A new AnalyticsSessionRepository each time this case runs. analyticsProvider
                    // caches it through DoubleCheck, so the application and case 26 share one.
                    return (T) new AnalyticsSessionRepository(appRepository, coroutineScope, coroutineContext, accountService, timeSource);
                case 1:
                    DataStore<Preferences> settingsDataStore = component.settingsDataStore.get();
                    DataStore<Preferences> userDataStore = component.userDataStore.get();
                    // Merges the stores of cases 2 and 3 into the one object cached under
                    // authRepository.
                    return (T) new AquavastPreferencesDataStore(settingsDataStore, userDataStore);
                case 2:
                    AquavastBaseApplication context = (AquavastBaseApplication) component.appContext.value;
                    // A corrupt file is replaced by empty preferences.
                    Function1<CorruptionException, Preferences> navGraphLambda = corruption -> PreferencesFactory.createEmpty();
                    // ReplaceFileCorruptionHandler swaps an unreadable file for the empty
                    // preferences the lambda returns, so reads go on with defaults instead of
                    // failing. The FileProducer supplies the file.
                    return (T) PreferenceDataStoreFactory.INSTANCE.create(new ReplaceFileCorruptionHandler<>(navGraphLambda), new FileProducer(3, context));
                case 3:
                    AquavastBaseApplication context2 = (AquavastBaseApplication) component.appContext.value;
                    Function1<CorruptionException, Preferences> navLambdaSwitch = corruption -> PreferencesFactory.createEmpty();
                    // Differs from case 2 only in FileProducer's first argument. DataStore allows
                    // one active instance per file, so each of these two stores must be built
                    // once.
                    return (T) PreferenceDataStoreFactory.INSTANCE.create(new ReplaceFileCorruptionHandler<>(navLambdaSwitch), new FileProducer(4, context2));
                case 4:
                    ModifierExtensions appModule = component.appModule;
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    Preconditions.checkNotNullFromProvides(dispatcher);
                    // SupervisorJob(null) has no parent job, and with a supervisor a failing child
                    // does not cancel its siblings or the scope. Work launched in it runs on the
                    // Default dispatcher.
                    return (T) CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(dispatcher));
                case 5:
                    ModifierExtensions appModule2 = component.appModule;
                    CoroutineDispatcher dispatcher2 = Dispatchers.getDefault();
                    // checkNotNullFromProvides throws a NullPointerException if the Main
                    // dispatcher is missing, so the failure happens here rather than inside the
                    // manager.
                    MainCoroutineDispatcher handler = Dispatchers.getMain();
                    Preconditions.checkNotNullFromProvides(handler);
                    Crashlytics crashlytics = component.crashlytics.get();
                    Provider errorHandler = component.errorHandler;
                    // errorHandler is this file's Provider, which implements
                    // dagger.internal.Provider but not Lazy, so the test is false and
                    // DoubleCheck.lazy wraps it. The manager's first get on the Lazy runs case 7,
                    // and later gets return the same Application.
                    Lazy provider = (Object) errorHandler instanceof Lazy ? (Lazy) (Object) errorHandler : DoubleCheck.lazy((dagger.internal.Provider) Objects.requireNonNull(errorHandler));
                    CoroutineScope scope = component.applicationContextProvider.get();
                    // The manager receives the Main dispatcher, the cached crash reporter of case
                    // 6, the lazy Application and the app scope.
                    return (T) new NpfAccountManager(handler, crashlytics, (javax.inject.Provider) provider, scope);
                case 6:
                    CoroutineScope coroutineScope2 = component.applicationContextProvider.get();
                    CoroutineDispatcher coroutineContext2 = ContextFactory.create(component.appModule);
                    // Built over the app scope and a dispatcher of its own, and cached as
                    // crashlytics.
                    return (T) new CrashlyticsImpl(coroutineScope2, coroutineContext2);
                case 7:
                    // Hilt's Contexts.getApplication resolves the Application from the application
                    // context held in appContext.
                    Application application = Contexts.getApplication((AquavastBaseApplication) component.appContext.value);
                    Preconditions.checkNotNullFromProvides(application);
                    return (T) application;
                case 8:
                    return (T) new SystemTimeSource();
                case 9:
                    return (T) new BugsnagOkHttpPlugin();
                case 10:
                    AquavastBaseApplication alarmContext = (AquavastBaseApplication) component.appContext.value;
                    AlarmScheduler alarmScheduler = new AlarmScheduler(alarmContext);
                    AquavastDatabase database = component.database.get();
                    Intrinsics.checkNotNullParameter(database, "database");
                    // The DAO comes from the cached database, so it shares that database object.
                    AlarmDao alarmDao = database.alarmDao();
                    Preconditions.checkNotNullFromProvides(alarmDao);
                    EventSchedulesApi schedulesApi = component.apiService.get();
                    // A new navigator and locale resolver are built here, but the ScheduleManager
                    // itself is cached, so they live as long as it does.
                    NotificationNavigator navigator = component.createAnalyticsPlugin();
                    TimeSource timeSource2 = component.dateTimeProvider.get();
                    AndroidLocaleResolver localeResolver3 = component.createHttpClientConfig();
                    Crashlytics crashlytics3 = component.crashlytics.get();
                    CoroutineDispatcher coroutineContext3 = ContextFactory.create(component.appModule);
                    return (T) new ScheduleManager(alarmScheduler, alarmDao, schedulesApi, navigator, timeSource2, localeResolver3, crashlytics3, coroutineContext3);
                case 11:
                    Context applicationContext = ((AquavastBaseApplication) component.appContext.value).getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // Built on the application context. The file name is fixed here, so a
                    // different name would make Room open a different, empty database.
                    return (T) Room.databaseBuilder(applicationContext, AquavastDatabase.class, "aquavast.db").build();
                case 12:
                    RetrofitClient retrofitClient = component.apiClient.get();
                    Intrinsics.checkNotNullParameter(retrofitClient, "apiClient");
                    // Retrofit builds a proxy for the interface over the authenticated client; the
                    // same pattern recurs in every API case.
                    EventSchedulesApi eventSchedulesApi = retrofitClient.create(EventSchedulesApi.class);
                    Preconditions.checkNotNullFromProvides(eventSchedulesApi);
                    return (T) eventSchedulesApi;
                case 13:
                    AquavastBaseApplication context3 = (AquavastBaseApplication) component.appContext.value;
                    SessionRepository sessionRepository = component.createRetryPolicy();
                    // Uses the AuthApi of case 15 on the client without AuthInterceptor; see
                    // createFeatureFlags for why it must not be case 62.
                    AuthRepository authRepository = component.createFeatureFlags();
                    Callback callback = component.callback.get();
                    BugsnagOkHttpPlugin bugsnagPlugin = component.bugsnagPlugin.get();
                    Environment environment = component.environmentProvider.get();
                    ComposeUtils composeUtils = new ComposeUtils();
                    AndroidLocaleResolver localeResolver = component.createHttpClientConfig();
                    Intrinsics.checkNotNullParameter(callback, "flipperClient");
                    Intrinsics.checkNotNullParameter(bugsnagPlugin, "bugsnagOkHttpPlugin");
                    Intrinsics.checkNotNullParameter(environment, "environment");
                    OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                    // The callback gets the builder before any interceptor is added.
                    callback.adapt(builder, context3);
                    // OkHttp runs application interceptors in the order added for the request and
                    // in reverse for the response. NetworkErrorInterceptor is therefore outermost
                    // and sees the result or exception of everything added after it.
                    builder.addInterceptor(new NetworkErrorInterceptor());
                    builder.eventListener(bugsnagPlugin);
                    // Any change AuthInterceptor makes to the request reaches the default headers,
                    // identity, forwarding, timeout and logging interceptors added after it.
                    builder.addInterceptor(new AuthInterceptor(sessionRepository, authRepository));
                    builder.addInterceptor(new DefaultHeadersInterceptor(localeResolver, environment));
                    builder.addInterceptor(new IdentityInterceptor());
                    builder.addInterceptor(new ForwardingInterceptor(composeUtils));
                    builder.addInterceptor(new TimeoutInterceptor());
                    // Added last, so it logs the request as the earlier interceptors left it, and
                    // logs the response before they see it. SessionConverter is the sink that
                    // receives each log line.
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new SessionConverter(6));
                    loggingInterceptor.setLevel(level);
                    builder.addInterceptor(loggingInterceptor);
                    // Both clients read the base URL from this same string resource.
                    String string = context3.getString(R.string.api_base_url);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    return (T) new RetrofitClient(string, builder, 12);
                case 14:
                    AquavastBaseApplication context4 = (AquavastBaseApplication) component.appContext.value;
                    return (T) new ConfigSourceImpl(context4);
                case 15:
                    // The AuthApi used while refreshing auth comes from the client of case 16.
                    RetrofitClient retrofitClient2 = component.plainApiClient.get();
                    Intrinsics.checkNotNullParameter(retrofitClient2, "apiClient");
                    AuthApi authApi2 = retrofitClient2.create(AuthApi.class);
                    Preconditions.checkNotNullFromProvides(authApi2);
                    return (T) authApi2;
                case 16:
                    Context context5 = (AquavastBaseApplication) component.appContext.value;
                    BugsnagOkHttpPlugin bugsnagPlugin2 = component.bugsnagPlugin.get();
                    Environment environment2 = component.environmentProvider.get();
                    ComposeUtils composeUtils2 = new ComposeUtils();
                    AndroidLocaleResolver localeResolver2 = component.createHttpClientConfig();
                    Intrinsics.checkNotNullParameter(bugsnagPlugin2, "bugsnagOkHttpPlugin");
                    Intrinsics.checkNotNullParameter(environment2, "environment");
                    // Same stack as case 13 minus the callback adaptation, the AuthInterceptor and
                    // the IdentityInterceptor, and with ComposeNodeHelper as the log sink.
                    // Requests sent through it carry none of the changes those interceptors make.
                    OkHttpClient.Builder builder2 = new OkHttpClient().newBuilder();
                    builder2.addInterceptor(new NetworkErrorInterceptor());
                    builder2.eventListener(bugsnagPlugin2);
                    builder2.addInterceptor(new DefaultHeadersInterceptor(localeResolver2, environment2));
                    builder2.addInterceptor(new ForwardingInterceptor(composeUtils2));
                    builder2.addInterceptor(new TimeoutInterceptor());
                    HttpLoggingInterceptor loggingInterceptor2 = new HttpLoggingInterceptor(new ComposeNodeHelper(13));
                    loggingInterceptor2.setLevel(level);
                    builder2.addInterceptor(loggingInterceptor2);
                    String string2 = context5.getString(R.string.api_base_url);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    return (T) new RetrofitClient(string2, builder2, 12);
                case 17:
                    String RELEASE = Build.VERSION.RELEASE;
                    Intrinsics.checkNotNullExpressionValue(RELEASE, "RELEASE");
                    return (T) new Environment();
                case 18:
                    // The same resolver serves as case 13's builder callback and as case 51's
                    // bridge argument.
                    return (T) new ContentIdResolver();
                case 19:
                    // Shares case 21 with getDownloader and builds the calendars API of case 20 on
                    // first use.
                    return (T) new CalendarRepository2(component.cacheStore.get(), component.createHttpClientConfig(), component.dateTimeProvider.get(), component.shareHandler.get(), component.authRepository.get(), ContextFactory.create(component.appModule));
                case 20:
                    RetrofitClient retrofitClient3 = component.apiClient.get();
                    Intrinsics.checkNotNullParameter(retrofitClient3, "apiClient");
                    CalendarsApi calendarsApi = retrofitClient3.create(CalendarsApi.class);
                    Preconditions.checkNotNullFromProvides(calendarsApi);
                    return (T) calendarsApi;
                case 21:
                    // Downloads go through the ContentRequestApi of case 23 on the client without
                    // AuthInterceptor, into the files directory given by case 22.
                    return (T) new AnimationRepository(component.shareRepository.get(), component.uploadQueue.get(), component.crashlytics.get(), ContextFactory.create(component.appModule));
                case 22:
                    AquavastBaseApplication context6 = (AquavastBaseApplication) component.appContext.value;
                    return (T) new ContextFilesDirProvider(context6);
                case 23:
                    RetrofitClient retrofitClient4 = component.plainApiClient.get();
                    Intrinsics.checkNotNullParameter(retrofitClient4, "apiClient");
                    ContentRequestApi contentRequestApi = retrofitClient4.create(ContentRequestApi.class);
                    Preconditions.checkNotNullFromProvides(contentRequestApi);
                    return (T) contentRequestApi;
                case 24:
                    // Built over the combined store of case 1 and the widget source of case 25.
                    return (T) new WidgetSyncRepository(component.authRepository.get(), component.userRepository.get());
                case 25:
                    AquavastBaseApplication context7 = (AquavastBaseApplication) component.appContext.value;
                    return (T) new WidgetSourceImpl(context7);
                case 26:
                    // A first build also builds case 0, case 27 (and with it the authenticated
                    // client), case 29 (which reaches cases 31, 32 and 35), case 8, case 1 and
                    // case 6.
                    return (T) new AnalyticsEventTracker(component.analyticsProvider.get(), component.remoteConfig.get(), component.eventSink.get(), component.dateTimeProvider.get(), component.authRepository.get(), component.crashlytics.get(), ContextFactory.create(component.appModule));
                case 27:
                    // Gets its own ComposeUtils and locale resolver. The contents API of case 28,
                    // the store and case 5 are cached and shared.
                    return (T) new ContentRepository2((AquavastBaseApplication) component.appContext.value, component.contentsApi.get(), component.createHttpClientConfig(), component.dateTimeProvider.get(), new ComposeUtils(), component.authRepository.get(), component.logger.get(), ContextFactory.create(component.appModule));
                case 28:
                    RetrofitClient retrofitClient5 = component.apiClient.get();
                    Intrinsics.checkNotNullParameter(retrofitClient5, "apiClient");
                    ContentsApi contentsApi = retrofitClient5.create(ContentsApi.class);
                    Preconditions.checkNotNullFromProvides(contentsApi);
                    return (T) contentsApi;
                case 29:
                    CoroutineScope scope2 = component.applicationContextProvider.get();
                    CoroutineDispatcher coroutineContext4 = ContextFactory.create(component.appModule);
                    dagger.internal.Provider analyticsServiceProvider = component.analyticsService;
                    // analyticsService is a DoubleCheck, which Dagger makes both a Provider and a
                    // Lazy, so the test is true and the cached provider passes through as is. Case
                    // 30, and with it the SDK call, runs only when the emitter first reads it.
                    Lazy analyticsServiceLazy = analyticsServiceProvider instanceof Lazy ? (Lazy) analyticsServiceProvider : DoubleCheck.lazy(Objects.requireNonNull(analyticsServiceProvider));
                    return (T) new ReactionFeedbackEmitter(scope2, coroutineContext4, analyticsServiceLazy, component.playerStateProvider.get(), component.logger.get(), component.remoteConfig.get());
                case 30:
                    AnalyticsServiceNative analyticsService = NPFSDKNative.getAnalyticsService();
                    Preconditions.checkNotNullFromProvides(analyticsService);
                    // checkNotNullFromProvides throws if the SDK returns no analytics service, at
                    // the emitter's first read.
                    return (T) analyticsService;
                case 31:
                    // Reads cases 32, 25, 24 and 35, all cached, plus a new locale resolver.
                    return (T) new PlayerStateBuilder((AquavastBaseApplication) component.appContext.value, component.createHttpClientConfig(), component.networkMonitor.get(), component.userRepository.get(), component.environment.get(), component.cacheRepository.get(), component.dateTimeProvider.get());
                case 32:
                    // Combines the users API of case 33 and the settings API of case 34 on the
                    // authenticated client.
                    return (T) new UserSettingsStore(component.calendarApi.get(), component.notificationApi.get(), component.createHttpClientConfig(), component.authRepository.get(), ContextFactory.create(component.appModule));
                case 33:
                    RetrofitClient retrofitClient6 = component.apiClient.get();
                    Intrinsics.checkNotNullParameter(retrofitClient6, "apiClient");
                    UsersApi usersApi = retrofitClient6.create(UsersApi.class);
                    Preconditions.checkNotNullFromProvides(usersApi);
                    return (T) usersApi;
                case 34:
                    RetrofitClient retrofitClient7 = component.apiClient.get();
                    Intrinsics.checkNotNullParameter(retrofitClient7, "apiClient");
                    SettingApi settingApi = retrofitClient7.create(SettingApi.class);
                    Preconditions.checkNotNullFromProvides(settingApi);
                    return (T) settingApi;
                case 35:
                    // Gets its own NotificationPublisher from createClock, not a shared one.
                    return (T) new NotificationSettingsRepository(component.notificationApi.get(), component.createHttpClientConfig(), component.createClock(), component.authRepository.get(), component.dateTimeProvider.get(), ContextFactory.create(component.appModule));
                case 36:
                    AquavastBaseApplication context8 = (AquavastBaseApplication) component.appContext.value;
                    // The worker accessor handed to the boot receiver, case 55 and case 59.
                    return (T) new WorkerAccessorImpl(context8);
                case 37:
                    Object largeSize = WidgetContentsRepository.LARGE_SIZE;
                    // Uses the widgets API of case 38 and the contents API of case 28, both on the
                    // authenticated client.
                    return (T) new WidgetContentsRepository((AquavastBaseApplication) component.appContext.value, component.widgetsApi.get(), component.contentsApi.get(), component.dateTimeProvider.get(), component.createHttpClientConfig(), component.authRepository.get(), ContextFactory.create(component.appModule));
                case 38:
                    RetrofitClient retrofitClient8 = component.apiClient.get();
                    Intrinsics.checkNotNullParameter(retrofitClient8, "apiClient");
                    WidgetsApi widgetsApi = retrofitClient8.create(WidgetsApi.class);
                    Preconditions.checkNotNullFromProvides(widgetsApi);
                    return (T) widgetsApi;
                case 39:
                    // Shares the EventSchedulesApi field that case 10 also reads.
                    return (T) new EventScheduleRepository(component.apiService.get(), component.createHttpClientConfig(), component.dateTimeProvider.get(), ContextFactory.create(component.appModule), component.authRepository.get());
                case 40:
                    Object calendarColumns = CalendarRepository.CALENDAR_COLUMNS;
                    // Built on the application, a dispatcher and the store of case 1.
                    return (T) new CalendarRepository((AquavastBaseApplication) component.appContext.value, ContextFactory.create(component.appModule), component.authRepository.get());
                case 41:
                    AquavastBaseApplication calendarContext = (AquavastBaseApplication) component.appContext.value;
                    CoroutineDispatcher coroutineContext5 = ContextFactory.create(component.appModule);
                    TimeSource timeSource3 = component.dateTimeProvider.get();
                    Intrinsics.checkNotNullParameter(timeSource3, "dateTimeProvider");
                    Object columns = CalendarRepository5.COLUMNS;
                    Intrinsics.checkNotNullExpressionValue(CalendarContract.ExtendedProperties.CONTENT_URI, "CONTENT_URI");
                    // The dispatcher comes first in this constructor, ahead of the application and
                    // the time source.
                    return (T) new CalendarRepository5(coroutineContext5, calendarContext, timeSource3);
                case 42:
                    // Gets a new StartupTasks, so the first read of errorActions builds the eight
                    // bindings createSyncWorkerDeps reads.
                    return (T) new StoreLauncher((AquavastBaseApplication) component.appContext.value, component.createSyncWorkerDeps());
                case 43:
                    // Built over the announcements API of case 44 and the cached case 5.
                    return (T) new AnnouncementRepository(component.announcementsApi.get(), component.createHttpClientConfig(), new ComposeUtils(), component.logger.get(), component.dateTimeProvider.get(), ContextFactory.create(component.appModule));
                case 44:
                    RetrofitClient retrofitClient9 = component.apiClient.get();
                    Intrinsics.checkNotNullParameter(retrofitClient9, "apiClient");
                    AnnouncementsApi announcementsApi = retrofitClient9.create(AnnouncementsApi.class);
                    Preconditions.checkNotNullFromProvides(announcementsApi);
                    return (T) announcementsApi;
                case 45:
                    // Built over the spots API of case 46 and a new locale resolver.
                    return (T) new SpotsRepository(component.spotsApi.get(), component.createHttpClientConfig(), ContextFactory.create(component.appModule));
                case 46:
                    RetrofitClient retrofitClient10 = component.apiClient.get();
                    Intrinsics.checkNotNullParameter(retrofitClient10, "apiClient");
                    SpotsApi spotsApi = retrofitClient10.create(SpotsApi.class);
                    Preconditions.checkNotNullFromProvides(spotsApi);
                    return (T) spotsApi;
                case 47:
                    // Depends only on the shared time source.
                    return (T) new PositionTracker(component.dateTimeProvider.get());
                case 48:
                    // Caching for this binding rests on HashUtils2.delegate, since stateHolder is
                    // not a DoubleCheck.
                    return (T) new StateHolder();
                case 49:
                    // Built over the debug API of case 50 on the authenticated client.
                    return (T) new DebugRepository(component.debugApi.get(), component.createHttpClientConfig(), new ComposeUtils(), ContextFactory.create(component.appModule));
                case 50:
                    RetrofitClient retrofitClient11 = component.apiClient.get();
                    Intrinsics.checkNotNullParameter(retrofitClient11, "apiClient");
                    DebugApi debugApi = retrofitClient11.create(DebugApi.class);
                    Preconditions.checkNotNullFromProvides(debugApi);
                    return (T) debugApi;
                case 51:
                    // Runs on the app scope and gets the resolver of case 18.
                    return (T) new DefaultJsBridgeRequestDispatcher(component.applicationContextProvider.get(), ContextFactory.create(component.appModule), component.callback.get());
                case 52:
                    Crashlytics crashlytics2 = component.crashlytics.get();
                    ErrorActions errorActions = component.errorActions.get();
                    Intrinsics.checkNotNullParameter(crashlytics2, "aquavastCrashlytics");
                    Intrinsics.checkNotNullParameter(errorActions, "errorActivityHandler");
                    // Both checks throw at once if either cached dependency is null. Building this
                    // first also builds case 42.
                    return (T) new ErrorStateManagerFactory(crashlytics2, errorActions);
                case 53:
                    // Stored in pushTokenApi, which is typed for PushTokenStore;
                    // feedbackServiceProvider casts it back to PushTokenApi.
                    return (T) new PushTokenApi(component.authRepository.get());
                case 54:
                    return (T) new AppSettingsSource(component.authRepository.get());
                case 55:
                    // Combines the settings API of case 34 and the personalize API of case 56 with
                    // the worker accessor of case 36.
                    return (T) new SyncCoordinator(component.notificationApi.get(), component.personalizeApi.get(), component.createHttpClientConfig(), component.workerAccessor.get(), ContextFactory.create(component.appModule));
                case 56:
                    RetrofitClient retrofitClient12 = component.apiClient.get();
                    Intrinsics.checkNotNullParameter(retrofitClient12, "apiClient");
                    PersonalizeApi personalizeApi = retrofitClient12.create(PersonalizeApi.class);
                    Preconditions.checkNotNullFromProvides(personalizeApi);
                    return (T) personalizeApi;
                case 57:
                    RetrofitClient retrofitClient13 = component.apiClient.get();
                    Intrinsics.checkNotNullParameter(retrofitClient13, "apiClient");
                    MiscApi miscApi = retrofitClient13.create(MiscApi.class);
                    Preconditions.checkNotNullFromProvides(miscApi);
                    return (T) miscApi;
                case 58:
                    // Shares the ContentRequestApi of case 23 with case 21, on the client without
                    // AuthInterceptor.
                    return (T) new ContentRepository((AquavastBaseApplication) component.appContext.value, ContextFactory.create(component.appModule), component.uploadQueue.get());
                case 59:
                    // Gets a new PushTokenSync from createBookmarkDeps, next to the cached scope,
                    // worker accessor and case 5.
                    return (T) new ServiceDependencies(component.applicationContextProvider.get(), component.workerAccessor.get(), component.logger.get(), component.createBookmarkDeps());
                case 60:
                    return (T) new DefaultPushTokenSource();
                case 61:
                    AuthApi authApi3 = component.authApi.get();
                    CoroutineDispatcher coroutineContext6 = ContextFactory.create(component.appModule);
                    AndroidLocaleResolver localeResolver4 = component.createHttpClientConfig();
                    // Uses the AuthApi of case 62 on the authenticated client, unlike the
                    // AuthRepository of createFeatureFlags, which uses case 15.
                    return (T) new app.calendar5.AuthRepository3(coroutineContext6, authApi3, localeResolver4);
                case 62:
                    RetrofitClient retrofitClient14 = component.apiClient.get();
                    Intrinsics.checkNotNullParameter(retrofitClient14, "apiClient");
                    AuthApi authApi = retrofitClient14.create(AuthApi.class);
                    Preconditions.checkNotNullFromProvides(authApi);
                    return (T) authApi;
                case 63:
                    AquavastBaseApplication imageContext = (AquavastBaseApplication) component.appContext.value;
                    TimeSource timeSource4 = component.dateTimeProvider.get();
                    // The dispatcher comes first in this constructor, then the application, then
                    // the time source.
                    return (T) new MediaStoreImageSaver(ContextFactory.create(component.appModule), imageContext, timeSource4);
                case 64:
                    return (T) new CouponRepository(component.couponsApi.get(), component.rightsApi.get(), ContextFactory.create(component.appModule), component.createHttpClientConfig());
                case 65:
                    RetrofitClient retrofitClient15 = component.apiClient.get();
                    Intrinsics.checkNotNullParameter(retrofitClient15, "apiClient");
                    CouponsApi couponsApi = retrofitClient15.create(CouponsApi.class);
                    Preconditions.checkNotNullFromProvides(couponsApi);
                    return (T) couponsApi;
                case 66:
                    RetrofitClient retrofitClient16 = component.apiClient.get();
                    Intrinsics.checkNotNullParameter(retrofitClient16, "apiClient");
                    RightsApi rightsApi = retrofitClient16.create(RightsApi.class);
                    Preconditions.checkNotNullFromProvides(rightsApi);
                    return (T) rightsApi;
                case 67:
                    // Shares the cached holder of case 68 with every other reader of
                    // soundStateHolder.
                    return (T) new SoundRecorderController(component.applicationContextProvider.get(), ContextFactory.create(component.appModule), component.soundStateHolder.get());
                case 68:
                    return (T) new SoundStateHolder();
                case 69:
                    // Two classes named AlarmScheduler meet here. The outer one is qualified as
                    // app.calendar5, and it wraps a new app.notify one built on the application.
                    return (T) new app.calendar5.AlarmScheduler(component.createAnalyticsPlugin(), new AlarmScheduler((AquavastBaseApplication) component.appContext.value), component.dateTimeProvider.get());
                case 70:
                    return (T) new ContentPlaybackSource((AquavastBaseApplication) component.appContext.value);
                case 71:
                    Context context10 = (AquavastBaseApplication) component.appContext.value;
                    NoOpCacheEvictor evictor = new NoOpCacheEvictor();
                    File cacheDir = context10.getCacheDir();
                    // The cache lives in the app's cache directory. NoOpCacheEvictor removes
                    // nothing by size, so entries stay until the folder is cleared.
                    File file = new File(cacheDir, "exoplayer");
                    Context applicationContext2 = context10.getApplicationContext();
                    // Media3 keeps the cache index in a database, and this provider opens it on
                    // the application context.
                    StandaloneDatabaseProvider databaseProvider = new StandaloneDatabaseProvider(applicationContext2);
                    return (T) new SimpleCache(file, evictor, databaseProvider);
                case 72:
                    return (T) new ContentDetailPendingIntentFactory();
                default:
                    // Reached only by an id with no case; the error carries that id.
                    throw new AssertionError(this.id);
            }
        }
    }
}
