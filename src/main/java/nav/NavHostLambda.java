/*
 * Carries three unrelated lambda bodies in one Function2, chosen by kind, which each constructor
 * fixes. Kind 0 re-runs showBottomNavigationBar as a Compose restart block. Kind 1 binds a JS
 * bridge to a WebView with two callbacks. Any other kind registers the home, calendar and setting
 * destinations on a top-level graph builder. The seven Object slots are shared by all kinds, and
 * each constructor fills them in its own order that the matching branch casts back. Calling invoke
 * with arguments meant for another kind fails with a ClassCastException.
 */
package nav;

import android.content.Context;
import android.webkit.WebView;

import java.util.List;

import app.account.ClassPathScanner;
import arguments.NavArguments;
import bottomnav.BottomNavigationBarState;
import kotlinx.coroutines.BuildersKt;
import app.calendar7.CalendarViewModel;
import calendarnav.CalendarNavLambda;
import app.calendar.navigation.CalendarNavigation;
import app.calendar.navigation.CalendarState;
import app.calendar.navigation.CalendarTopRoute;
import kotlin.collections.CollectionsKt;
import androidx.navigation.compose.NavGraphBuilderKt;
import app.ui.components.CacheStore;
import app.ui.components.ErrorContentLambda;
import app.ui.components.NavGraphBuilderLambda;
import app.ui.components.NavLambdaSwitch;
import app.ui.components.SupplierAction;
import app.ui.components.SwitchActionFunction;
import app.contentdetail.PostJsBridgeCallbackRef2;
import app.contentdetail.PreJsBridgeCallbackRef2;
import app.contentdetail.StateSetter;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import datewidget.DateWidgetAction;
import app.favorites.ui.PlayerViewBinder;
import app.feed.CleanupTask;
import app.feed.NavConfigurator;
import app.feed.NavigationRules;
import app.feed.StateActionFunction;
import app.feed.SwitchLambda;
import app.feed.SwitchLambda2;
import app.handlers.ConfigLambda;
import app.home.HomeScreenComposable;
import app.home.NavBackLambda;
import app.home.NavGraphLambda2;
import app.home.NavOptionsLambda;
import app.home.NavigationLambda;
import app.home.ScreenLambda;
import androidx.compose.runtime.internal.ComposableLambda;
import material.ContentHostState;
import navactions.CalendarNavAction;
import app.calendar9.MainNavActions;
import navactions.PlayerAction;
import app.calendar9.SettingScreenNavigator;
import app.calendar9.SlotContent;
import app.calendar9.SlotContent2;
import app.calendar9.SlotContent3;
import app.calendar9.StorageAccess;
import navigation.DeepLink;
import navigation.DeepLinkBuilder;
import navigation.DestinationBuilder;
import navigation.GraphBuilder;
import navigation.NamedArgument;
import navigation.NavigatorRegistry;
import navigation.PlayerHolder;
import app.content.playback.MoviePlayerState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import provider.SuspendCallback;
import routing.RouteLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.braneza.ScreenBuilder;
import services.ServiceProvider;
import settings.SettingScreenContent;
import app.support.ComposeUtils;
import kotlin.jvm.internal.Intrinsics;
import app.webview2.FeedRouter;

public final class NavHostLambda implements Function2 {
    /**
     * Selects the invoke branch: 0, 1, or anything else for graph building; only the constructors
     * set it.
     */
    public final int kind;

    /**
     * Untyped slots whose meaning depends on kind; for example, first is a
     * BottomNavigationBarState for kinds 0 and 2 but a SuspendCallback for kind 1.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Kind 0: onNavigate goes into second and the view models into third and seventh, matching the
     * casts in case 0.
     */
    public NavHostLambda(BottomNavigationBarState bottomBarState, Function2 content, Function1 onTabClick, Function1 onTabSelect, Function1 onNavigate, CalendarViewModel calendarViewModel, SpotViewModel spotViewModel, int changed) {
        kind = 0;
        this.first = bottomBarState;
        this.fourth = content;
        this.fifth = onTabClick;
        this.sixth = onTabSelect;
        this.second = onNavigate;
        this.third = calendarViewModel;
        this.seventh = spotViewModel;
    }

    /**
     * Kind 1: arguments fill first through seventh in parameter order.
     */
    public NavHostLambda(SuspendCallback jsBridge, MutableState state, StateSetter stateSetter, Function2 postJsBridgeCallback, Function1 onPlayEnded, Function1 onPlayRequest, MoviePlayerState playerState) {
        kind = 1;
        this.first = jsBridge;
        this.second = state;
        this.third = stateSetter;
        this.fourth = postJsBridgeCallback;
        this.fifth = onPlayEnded;
        this.sixth = onPlayRequest;
        this.seventh = playerState;
    }

    /**
     * Kind 2: slot order differs from parameter order (cacheStore in fourth, bottomBarState in
     * first, userContent in second); the default branch reads them back by the same mapping.
     */
    public NavHostLambda(CacheStore cacheStore, BottomNavigationBarState bottomBarState, PlayerHolder navController, MutableState playerState, ContentHostState userContent, Context context, ServiceProvider serviceProvider) {
        this.kind = 2;
        this.fourth = cacheStore;
        this.first = bottomBarState;
        this.fifth = navController;
        this.sixth = playerState;
        this.second = userContent;
        this.third = context;
        this.seventh = serviceProvider;
    }

    @Override
    public final Object invoke(Object $this$invoke, Object navigator) {

        switch (kind) {
            case 0: {
                Composer composer = (Composer) $this$invoke;
                ((Integer) navigator).getClass();

                BottomNavigationBarState bottomBarState = (BottomNavigationBarState) this.first;
                Function2 content = (Function2) this.fourth;
                Function1 onTabClick = (Function1) this.fifth;
                Function1 onTabSelect = (Function1) this.sixth;
                Function1 onNavigate = (Function1) this.second;
                CalendarViewModel calendarViewModel = (CalendarViewModel) this.third;
                SpotViewModel spotViewModel = (SpotViewModel) this.seventh;

                // The mask is the constant 0x0C01, not a captured value, so every restart passes
                // the same flags.
                int $changed1 = ComposeUtils.updateChangedFlags(0x0C01);
                app.nav.BottomNavigationHostKt.showBottomNavigationBar(bottomBarState, content, onTabClick, onTabSelect, onNavigate, calendarViewModel, spotViewModel, composer, $changed1);
                return Unit.INSTANCE;
            }

            case 1: {
                WebView webView = (WebView) $this$invoke;
                CoroutineScope coroutineScope = (CoroutineScope) navigator;

                // A null WebView or scope throws here, before any callback is built.
                Intrinsics.checkNotNullParameter(webView, "webView");
                Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");

                MutableState state = (MutableState) this.second;
                StateSetter stateSetter = (StateSetter) this.third;

                // The pre-bridge callback combines the Function2 from fourth with state and its
                // setter; the post-bridge one below combines onPlayEnded, onPlayRequest and
                // playerState.
                PreJsBridgeCallbackRef2 jsPreCallback = new PreJsBridgeCallbackRef2(
                        (Function2) this.fourth, state, stateSetter);

                Function1 onPlayRequest = (Function1) this.sixth;
                MoviePlayerState playerState = (MoviePlayerState) this.seventh;
                PostJsBridgeCallbackRef2 jsPostCallback = new PostJsBridgeCallbackRef2(
                        (Function1) this.fifth, onPlayRequest, playerState);

                SuspendCallback jsBridge = (SuspendCallback) this.first;
                // This branch only assembles inputs from the slots; the captured jsBridge does the
                // binding.
                jsBridge.bind(webView, coroutineScope, jsPreCallback, jsPostCallback);
                return Unit.INSTANCE;
            }

            default: {

                // Runs as the body of a TopScreenHost builder. The three sections below (home,
                // calendar, setting) each build a nested GraphBuilder on the receiver's navigator
                // provider and add it to topScreenHost.destinations.
                GraphBuilder topScreenHost = (GraphBuilder) $this$invoke;
                TopNavigationController topNavigationController = (TopNavigationController) navigator;

                Intrinsics.checkNotNullParameter(topScreenHost, "$this$TopScreenHost");
                Intrinsics.checkNotNullParameter(topNavigationController, "topNavController");

                CacheStore cacheStore = (CacheStore) this.fourth;
                BottomNavigationBarState bottomBarState = (BottomNavigationBarState) this.first;
                PlayerHolder navController = (PlayerHolder) this.fifth;

                MutableState playerState = (MutableState) this.sixth;
                // Home callbacks are created up front. Most wrap navController, feedRouter wraps
                // topNavigationController, and switchAction2 and stateAction2 wrap context and
                // serviceProvider for the calendar section.
                PlayerViewBinder playerViewBinder = new PlayerViewBinder(2, playerState);

                PlayerAction playerAction = new PlayerAction(navController);

                FeedRouter feedRouter = new FeedRouter(10, topNavigationController);

                ContentHostState userContent = (ContentHostState) this.second;
                StateActionFunction stateAction = new StateActionFunction(7, navController, userContent);

                RouteLambda routeLambda = new RouteLambda(5, navController);

                ErrorContentLambda errorContent = new ErrorContentLambda(2, navController);

                SlotContent slotContentA = new SlotContent(navController, 1);
                SlotContent2 slotContentB = new SlotContent2(navController, 1);
                SlotContent3 slotContentC = new SlotContent3(navController, 1);

                MainNavActions mainNavActions = new MainNavActions(navController, 1);

                Context context = (Context) this.third;
                ServiceProvider serviceProvider = (ServiceProvider) this.seventh;

                SwitchLambda switchAction2 = new SwitchLambda(7, context, serviceProvider);

                StateActionFunction stateAction2 = new StateActionFunction(8, context, serviceProvider);

                // cacheStore is checked under the name scrollToTopController before any graph is
                // built.
                Intrinsics.checkNotNullParameter(cacheStore, "scrollToTopController");

                NavigatorRegistry navigatorProvider = topScreenHost.provider;

                // Nested graph identified by home_route, with home_top as the destination that the
                // composable call below registers inside it.
                GraphBuilder homeRoute = new GraphBuilder(navigatorProvider, "home_top", "home_route");

                // Every deep link is built the same way: set uriPattern, throw
                // IllegalStateException if it is null, copy it into the inner DeepLink.Builder,
                // then construct the DeepLink from it. Each {placeholder} in the query matches an
                // argument name declared below, such as announcement_detail_id.
                DeepLinkBuilder announcementLinkBuilder = new DeepLinkBuilder();
                announcementLinkBuilder.uriPattern = "https://links.example/home_top?announcement_detail_id={announcement_detail_id}&announcement_detail_url={announcement_detail_url}&announcement_detail_browsing_type={announcement_detail_browsing_type}";
                Unit unit1 = Unit.INSTANCE;
                String announcementUri = announcementLinkBuilder.uriPattern;
                if (announcementUri == null) {
                    throw new IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.");
                }
                DeepLink.Builder announcementBuilder = announcementLinkBuilder.builder;
                announcementBuilder.uriPattern = announcementUri;
                DeepLink announcementLink = new DeepLink(announcementBuilder.uriPattern);

                DeepLinkBuilder deepLinkModelBuilder = new DeepLinkBuilder();
                deepLinkModelBuilder.uriPattern = "https://links.example/home_top?deep_link_model={deep_link_model}";
                Unit unit2 = Unit.INSTANCE;
                String deepLinkModelUri = deepLinkModelBuilder.uriPattern;
                if (deepLinkModelUri == null) {
                    throw new IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.");
                }
                DeepLink.Builder deepLinkModelLinkBuilder = deepLinkModelBuilder.builder;
                deepLinkModelLinkBuilder.uriPattern = deepLinkModelUri;
                DeepLink deepLinkModelLink = new DeepLink(deepLinkModelLinkBuilder.uriPattern);

                DeepLinkBuilder scrollPositionBuilder = new DeepLinkBuilder();
                scrollPositionBuilder.uriPattern = "https://links.example/home_top?restore_scroll_position={restore_scroll_position}";
                Unit unit3 = Unit.INSTANCE;
                String scrollPositionUri = scrollPositionBuilder.uriPattern;
                if (scrollPositionUri == null) {
                    throw new IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.");
                }
                DeepLink.Builder scrollPositionLinkBuilder = scrollPositionBuilder.builder;
                scrollPositionLinkBuilder.uriPattern = scrollPositionUri;
                DeepLink scrollPositionLink = new DeepLink(scrollPositionLinkBuilder.uriPattern);

                // All three links point at home_top and differ only in which query arguments they
                // carry.
                List deepLinks = CollectionsKt.listOf(new DeepLink[]{announcementLink, deepLinkModelLink, scrollPositionLink});

                // One argument for each placeholder in the three links. home.NavGraphLambda and
                // ui.NavGraphLambda are different classes despite the shared simple name.
                List arguments = CollectionsKt.listOf(new NamedArgument[] {
                    NavArguments.navArgument("announcement_detail_id", new NavOptionsLambda(0)),
                    NavArguments.navArgument("announcement_detail_url", new home.NavGraphLambda(0)),
                    NavArguments.navArgument("announcement_detail_browsing_type", new NavigationLambda(0)),
                    NavArguments.navArgument("deep_link_model", new NavBackLambda(0)),
                    NavArguments.navArgument("restore_scroll_position", new ui.NavGraphLambda(1))
                });

                // These two lambdas fill the slots right after the deep links; the following two
                // slots are null for home.
                NavGraphLambda2 homeNavGraphLambda2 = new NavGraphLambda2(0);

                ScreenLambda homeScreenLambda = new ScreenLambda(0);

                // HomeScreenComposable collects every home callback and becomes the content of
                // home_top through a ComposableLambda with a fixed key.
                HomeScreenComposable homeScreenComposable = new HomeScreenComposable(playerViewBinder, cacheStore, feedRouter, stateAction, routeLambda,
                        errorContent, playerAction, slotContentA, slotContentB, slotContentC, mainNavActions);

                NavGraphBuilderKt.composable(homeRoute, "home_top", arguments, deepLinks, homeNavGraphLambda2, homeScreenLambda, null, null,
                        new ComposableLambda(-785300317, homeScreenComposable, true), 224);

                // The nested graph is built only after its composable is added, so the built graph
                // includes home_top.
                topScreenHost.destinations.add(((DestinationBuilder) homeRoute).build());


                // Calendar section: these callbacks go to CalendarTopRoute together with the
                // calendar view model, which is taken from topNavigationController rather than
                // from a slot.
                CalendarState calendarState = new CalendarState(navController, 2);

                CalendarNavAction calendarNavAction = new CalendarNavAction(navController, 1);

                SwitchActionFunction switchAction = new SwitchActionFunction(9, navController, userContent);

                SwitchLambda2 switchLambda2 = new SwitchLambda2(4, navController, userContent);

                Intrinsics.checkNotNullParameter(bottomBarState, "bottomNavigationBarState");

                CalendarViewModel calendarViewModel = topNavigationController.calendarViewModel;
                Intrinsics.checkNotNullParameter(calendarViewModel, "viewModel");

                // The graph uses CalendarRoute.ROUTE as its own route and TopRoute.ROUTE as the
                // destination registered inside it. The getClass() calls here only throw if the
                // referenced object is null.
                CalendarNavigation.CalendarRoute calendarRouteInstance = CalendarNavigation.CalendarRoute.INSTANCE;
                String route = CalendarNavigation.CalendarRoute.ROUTE;

                CalendarNavigation.CalendarRoute.startDestination.getClass();

                String route2 = CalendarNavigation.TopRoute.ROUTE;

                GraphBuilder calendarRoute = new GraphBuilder(navigatorProvider, route2, route);

                CalendarNavigation.TopRoute.INSTANCE.getClass();

                // Two calendar links: a bare top link, and one carrying calendar_detail_id and
                // calendar_detail_type. The argument list below also declares selectionDate, which
                // neither link supplies.
                DeepLinkBuilder calendarLinkBuilder = new DeepLinkBuilder();
                calendarLinkBuilder.uriPattern = "https://links.example/calendar_top";
                Unit unit4 = Unit.INSTANCE;
                String calendarUri = calendarLinkBuilder.uriPattern;
                if (calendarUri == null) {
                    throw new IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.");
                }
                DeepLink.Builder calendarBuilder = calendarLinkBuilder.builder;
                calendarBuilder.uriPattern = calendarUri;
                DeepLink calendarLink = new DeepLink(calendarBuilder.uriPattern);

                DeepLinkBuilder calendarDetailLinkBuilder = new DeepLinkBuilder();
                calendarDetailLinkBuilder.uriPattern = "https://links.example/calendar_top?calendar_detail_id={calendar_detail_id}&calendar_detail_type={calendar_detail_type}";
                Unit unit5 = Unit.INSTANCE;
                String calendarDetailUri = calendarDetailLinkBuilder.uriPattern;
                if (calendarDetailUri == null) {
                    throw new IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.");
                }
                DeepLink.Builder calendarDetailBuilder = calendarDetailLinkBuilder.builder;
                calendarDetailBuilder.uriPattern = calendarDetailUri;
                DeepLink calendarDetailLink = new DeepLink(calendarDetailBuilder.uriPattern);

                List calendarDeepLinks = CollectionsKt.listOf(new DeepLink[]{calendarLink, calendarDetailLink});

                List arguments2 = CollectionsKt.listOf(new NamedArgument[] {
                        NavArguments.navArgument("selectionDate", new ScreenBuilder(14)),
                        NavArguments.navArgument("calendar_detail_id", new NavigationRules(16)),
                        NavArguments.navArgument("calendar_detail_type", new NavConfigurator(17))
                });

                // Unlike the home and setting calls, all four lambda slots after the deep links
                // are filled here.
                ConfigLambda configLambda = new ConfigLambda(14);

                ScreenBuilder screenBuilder = new ScreenBuilder(15);

                NavGraphBuilderLambda navGraphBuilderLambda = new NavGraphBuilderLambda(14);

                NavLambdaSwitch navLambdaSwitch = new NavLambdaSwitch(16);

                // CalendarTopRoute also receives bottomBarState and cacheStore, so the bottom bar
                // state and the scroll-to-top controller reach the calendar screen.
                CalendarTopRoute calendarTopRoute = new CalendarTopRoute(bottomBarState, cacheStore, calendarViewModel, calendarState, calendarNavAction, stateAction2, switchAction, switchLambda2, switchAction2);

                NavGraphBuilderKt.composable(calendarRoute, route2, arguments2, calendarDeepLinks, configLambda, screenBuilder, navGraphBuilderLambda, navLambdaSwitch,
                        new ComposableLambda(-1356158867, calendarTopRoute, true), 128);

                topScreenHost.destinations.add(((DestinationBuilder) calendarRoute).build());

                // Setting section: every callback wraps navController. SlotContent, SlotContent2
                // and SlotContent3 are built again with 0 instead of the 1 used for home, so the
                // two screens get separate instances.
                SettingScreenNavigator settingScreenNavigator = new SettingScreenNavigator(navController, 1);

                CleanupTask cleanupTask = new CleanupTask(11, navController);

                SlotContent slotContent = new SlotContent(navController, 0);

                SlotContent2 slotContent2 = new SlotContent2(navController, 0);

                SlotContent3 slotContent3 = new SlotContent3(navController, 0);

                CalendarState settingCalendarState = new CalendarState(navController, 1);

                DateWidgetAction calendarStateController = new DateWidgetAction(15, navController);

                StorageAccess storageAccess = new StorageAccess(navController, 1);

                ClassPathScanner classPathScanner = new ClassPathScanner(10, navController);

                SupplierAction supplierAction = new SupplierAction(14, navController);

                CalendarNavLambda calendarNavLambda = new CalendarNavLambda(navController, 1);

                Intrinsics.checkNotNullParameter(navController, "navController");

                // setting_route holds setting_top and declares no arguments or deep links, hence
                // the two nulls in the composable call below.
                GraphBuilder settingRoute = new GraphBuilder(navigatorProvider, "setting_top", "setting_route");

                ui.NavGraphLambda navGraphLambda = new ui.NavGraphLambda(7);

                NavGraphLambda2 navGraphLambda2 = new NavGraphLambda2(2);

                SettingScreenContent settingComposable = new SettingScreenContent(
                        bottomBarState, cacheStore, navController, settingScreenNavigator, cleanupTask, slotContent, slotContent2,
                        classPathScanner, supplierAction, calendarNavLambda, slotContent3, settingCalendarState, calendarStateController, storageAccess);

                NavGraphBuilderKt.composable(settingRoute, "setting_top", null, null, navGraphLambda, navGraphLambda2, null, null,
                        new ComposableLambda(-876359245, settingComposable, true), 230);

                // The order of the adds gives the order of destinations in topScreenHost: home,
                // calendar, setting.
                topScreenHost.destinations.add(((DestinationBuilder) settingRoute).build());

                return Unit.INSTANCE;
            }
        }
    }
}
