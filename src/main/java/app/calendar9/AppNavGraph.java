/*
 * Builds the app's navigation graph. Given a NavGraphBuilder, it registers each screen as a route
 * with its argument list, any deep links, four transition functions and a content object wrapped
 * as composable content. The constructor stores the NavHostController, two NavResultHandle
 * objects, a bottom sheet state, a Context, a Crashlytics tracker, a StateSetter and a screen
 * transition callback; invoke hands each of these only to the screens that use it. Most routes go
 * through NavGraphBuilderKt.composable, the calendar detail route is assembled by hand as a bottom
 * sheet destination, and the web view route is registered by
 * WebViewDestinationKt.webViewDestination. Helpers such as SettingScreenNavigator navigate by
 * literal route strings, so those strings must stay identical to the ones registered here.
 */
package app.calendar9;

import android.content.Context;

import announcement.route.AnnouncementDetailRoute;
import announcement.route.AnnouncementListComposable;
import announcement.route.AnnouncementListRoute;

import app.announcement.AnnouncementNavigation;

import app.calendar.navigation.CalendarBottomSheetRoute;
import app.calendar.navigation.CalendarDetailScreen;
import app.calendar.navigation.CalendarNavigation;
import app.calendar.navigation.CalendarTopScreen;

import app.calendar4.CalendarRouteContent;
import app.calendar4.CalendarSettingsRoute;
import app.calendar4.CalendarSetupRoute;
import app.calendar4.SettingsRouteContent;

import app.content.route.BrowsingHistoryRoute;
import app.content.route.ContentDetailRoute;
import app.content.route.ContentDetailScreenKt;
import app.content.route.NewsRoute;

import app.contentdetail.StateSetter;

import app.feed.NavigationRules;
import app.feed.NotificationSettingsFunctionRef;
import app.feed.NavConfigurator;

import app.handlers.ConfigLambda;
import app.handlers.MultiActionLambda;

import app.help.HelpComposableRoute;
import app.help.HelpRoute;

import app.home.NavBackLambda;
import app.home.NavDestinationLambda;
import app.home.NavGraphLambda2;
import app.home.NavOptionsLambda;
import app.home.NavigationLambda;
import app.home.ScreenLambda;

import app.soundcheck.CloseActionReference;

import app.loader.Loader;

import app.nav.result.NavResultHandle;

import app.navigation.RouteContentLambda;

import app.navigation2.AboutSpotDestination;
import app.navigation2.QrCodeCheckInDestination;
import app.navigation2.SoundCheckInDestination;
import app.navigation2.AlreDexHelpDestination;
import app.navigation2.SpotDetailDestination;
import app.navigation2.SpotNavRoutes;

import app.notification.settings.SettingsScreenContent;

import app.screens.CalendarNavigationHelper;

import app.settings.misc.MiscSettingRoute;

import app.settings.ui.ComposableRoute;
import app.settings.ui.SettingTopComposable;

import app.crashlytics.Crashlytics;

import app.ui.TransitionLambda;

import app.ui.components.HandlerLambda;
import app.ui.components.NavGraphBuilderLambda;
import app.ui.components.NavGraphLambda;
import app.ui.components.NavLambdaSwitch;
import app.ui.components.SwitchActionFunction;

import app.webbridge.WebViewCallback;

import app.braneza.ScreenBuilder;
import app.braneza.WebViewDestinationKt;
import app.braneza.BraneZa;

import androidx.navigation.NavDestinationBuilder;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavArgument;
import androidx.navigation.NavDeepLink;
import androidx.navigation.NavDeepLinkDslBuilder;

import androidx.navigation.compose.NavGraphBuilderKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.navigation.BottomSheetNavigator;
import androidx.compose.material.navigation.BottomSheetNavigatorDestinationBuilder;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;



import java.util.List;

/**
 * Implements Function1 so an instance can stand in for a builder block that takes a
 * NavGraphBuilder receiver; invoke casts its single argument to NavGraphBuilder and always returns
 * Unit after registering every route.
 */
public final class AppNavGraph implements Function1 {

    /**
     * One controller shared by the whole graph: every content object, handler and navigation
     * reference created in invoke is bound to this same instance, so all of them push onto and pop
     * from one back stack.
     */
    public final NavHostController navController;
    /**
     * Handed to the content detail screen, the notification setting screen and the web view
     * destination, so results posted through it can reach any of those three routes.
     */
    public final NavResultHandle notificationSettingNavigationResult;
    /**
     * Its only consumer in this graph is the content detail screen, which receives it as the last
     * argument of contentDetailScreen.
     */
    public final StateSetter settingsRepository;
    /**
     * Reaches two places: SessionStore for the bottom navigation screen and CalendarDetailScreen
     * on the calendar edit route.
     */
    public final NavResultHandle calendarEditNavigationResult;
    /**
     * Only SessionStore receives this callback; no other route in this graph is given it.
     */
    public final Function1 sendScreenTransitionEvent;
    /**
     * The only bottom sheet state in the graph, passed solely to SessionStore; the calendar detail
     * sheet below is not given it.
     */
    public final ModalBottomSheetState stateHolder;
    /**
     * Used by SessionStore and by the three calendar action objects SwitchActionFunction,
     * OpenCalendarByDateAction and OpenCalendarEventAction.
     */
    public final Context context;
    /**
     * Goes to the same consumers as context: SessionStore and the three calendar action objects.
     */
    public final Crashlytics screenTracker;

    /**
     * Parameter order differs from field order: the first Function1 becomes
     * sendScreenTransitionEvent, the first NavResultHandle becomes the notification setting result
     * and the second the calendar edit result. Both handles share a type, so swapping them at a
     * call site compiles but delivers results to the wrong screens.
     */
    public AppNavGraph(
            Function1 function1,
            NavResultHandle navResultHandle,
            NavResultHandle navResultHandle2,
            NavHostController navController,
            Crashlytics screenTracker,
            ModalBottomSheetState stateHolder,
            Context context,
            StateSetter stateSetter) {
        this.navController = navController;
        this.notificationSettingNavigationResult = navResultHandle;
        this.settingsRepository = stateSetter;
        this.calendarEditNavigationResult = navResultHandle2;
        this.sendScreenTransitionEvent = function1;
        this.stateHolder = stateHolder;
        this.context = context;
        this.screenTracker = screenTracker;
    }

    /**
     * Registers every destination in one pass on the given builder. Each route's content object is
     * created here, once per invoke call, and captures the fields read at the top of the method.
     */
    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for anything other than a NavGraphBuilder, and the
        // check below rejects null, naming it as the NavHost receiver.
        NavGraphBuilder c = (NavGraphBuilder) obj;
        Intrinsics.checkNotNullParameter(c, "$this$NavHost");

        final NavResultHandle calendarEditNavigationResult = this.calendarEditNavigationResult;
        final NavHostController navController = this.navController;
        final ModalBottomSheetState stateHolder = this.stateHolder;
        final Context context = this.context;
        final Crashlytics screenTracker = this.screenTracker;
        final Function1 sendScreenTransitionEvent = this.sendScreenTransitionEvent;
        // SessionStore is the content of the start-side bottom navigation screen and is the only
        // object that gets the sheet state, the tracker, the transition callback and the calendar
        // edit result together.
        final SessionStore bottomNavigationContent = new SessionStore(calendarEditNavigationResult, navController, stateHolder, context, screenTracker, sendScreenTransitionEvent);
        final String routeA = "bottom_navigation_screen";
        // No arguments, no deep links and null for all four transitions, so this route uses the
        // NavHost's default transitions; the content object is wrapped by composableLambdaInstance
        // before registration, as on most routes.
        NavGraphBuilderKt.composable(c, routeA, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-52685014, true, bottomNavigationContent));

        // One AnnouncementNavigation instance is shared by the announcement detail and list
        // content, so both screens navigate through the same helper.
        final AnnouncementNavigation announcementNavigation = new AnnouncementNavigation(7, navController);
        Intrinsics.checkNotNullParameter(navController, "navController");
        final AnnouncementDetailRoute announcementDetailRoute = AnnouncementDetailRoute.INSTANCE;
        announcementDetailRoute.getClass();
        String route = AnnouncementDetailRoute.route;
        // The configurator object given with each name sets that argument's type, nullability and
        // default; a navigate call to this route has to supply values that match them.
        final List aList = CollectionsKt.listOf(new NamedNavArgument[]{
                NamedNavArgumentKt.navArgument("url", new NavGraphLambda(9)),
                NamedNavArgumentKt.navArgument("id", new NavConfigurator(12))
        });
        // Transition objects are always passed to composable in the order enter, exit, pop enter,
        // pop exit; the local names follow that order.
        final ConfigLambda detailEnter = new ConfigLambda(9);
        final ScreenBuilder detailExit = new ScreenBuilder(9);
        final NavGraphBuilderLambda detailPopEnter = new NavGraphBuilderLambda(9);
        final NavLambdaSwitch detailPopExit = new NavLambdaSwitch(10);
        RouteContentLambda announcementDetailContent = new RouteContentLambda(announcementNavigation, navController, 1);
        // The announcement detail content is wrapped as a composable lambda from the shared
        // AnnouncementNavigation and the controller.
        Function4 composableLambda = (Function4) ComposableLambdaKt.composableLambdaInstance(453195783, true, announcementDetailContent);
        // The ninth argument of composable is left null on this and every later composable
        // registration.
        NavGraphBuilderKt.composable(c, route, aList, CollectionsKt.emptyList(), detailEnter, detailExit, detailPopEnter, detailPopExit, null, composableLambda);

        final AnnouncementListRoute announcementListRoute = AnnouncementListRoute.INSTANCE;
        announcementListRoute.getClass();
        String route2 = AnnouncementListRoute.route;
        final NavOptionsLambda listEnter = new NavOptionsLambda(10);
        final NavDestinationLambda listExit = new NavDestinationLambda(14);
        final NavigationLambda listPopEnter = new NavigationLambda(8);
        final NavBackLambda listPopExit = new NavBackLambda(10);
        // Takes the same announcementNavigation as the detail route, keeping list and detail on
        // one helper.
        final AnnouncementListComposable composable2 = new AnnouncementListComposable(navController, announcementNavigation);
        final Function4 composableLambda2 = (Function4) ComposableLambdaKt.composableLambdaInstance(-172530832, true, composable2);
        NavGraphBuilderKt.composable(c, route2, CollectionsKt.emptyList(), CollectionsKt.emptyList(), listEnter, listExit, listPopEnter, listPopExit, null, composableLambda2);

        // Function reference bound to navController and labelled with the navigateContentDetail
        // name and signature; the content detail screen calls it to open another content detail
        // entry.
        final NavigateByRouteAdapter contentDetailRef = new NavigateByRouteAdapter(2, 1, NavigationKt.class, navController, "navigateContentDetail", "navigateContentDetail(Landroidx/navigation/NavController;Ljava/lang/String;Lcom/jaldavan/aquavast/feature/braneZaCore/BraneZaRoute;)V");
        // Reference labelled navigateFavoriteIp and bound to navController, handed to the content
        // detail screen for opening the favourite IP setting.
        final CloseActionReference favoriteIpRef = new CloseActionReference(0, navController, NavigationKt.class, "navigateFavoriteIp", "navigateFavoriteIp(Landroidx/navigation/NavController;)V", 1, 3);
        final NotificationSettingsFunctionRef jsBridgeActionRef = new NotificationSettingsFunctionRef(navController);
        final HandlerLambda handlerLambda = new HandlerLambda(10, navController);
        final app.ui.components.NavigationLambda navigationLambdaRef = new app.ui.components.NavigationLambda(navController);
        // These five objects, with the two references above, are the callbacks the content detail
        // screen receives; each is bound to the same navController.
        final SubmitDialogState submitDialogState = new SubmitDialogState(navController, 0);
        final NavResultHandle navResultHandle = this.notificationSettingNavigationResult;
        // Fails immediately if the notification setting handle is null, before it is given to the
        // content detail, notification setting and web view routes.
        Intrinsics.checkNotNullParameter(navResultHandle, "notificationSettingNavigationResult");
        final StateSetter setter = this.settingsRepository;
        final ContentDetailRoute contentDetailRoute = ContentDetailRoute.INSTANCE;
        contentDetailRoute.getClass();
        // Route pattern under which the content detail destination is registered; the web URL
        // pattern below is a separate string used only for the deep link.
        String p1 = ContentDetailRoute.contentDetailPattern;
        final NavDeepLinkDslBuilder navDeepLinkBuilder = new NavDeepLinkDslBuilder();
        // 詳細画面のディープリンク
        final ContentDetailRoute contentDetailRoute_2 = ContentDetailRoute.INSTANCE;
        contentDetailRoute_2.getClass();
        // The deep link is built from the web URL pattern so that opening a matching link lands on
        // the content detail route.
        navDeepLinkBuilder.setUriPattern(ContentDetailRoute.contentDetailWebUrlPattern);
        String str = navDeepLinkBuilder.getUriPattern();
        // The pattern is read back from the builder; if it is null no link can be made, so
        // registration stops with IllegalStateException rather than adding a destination without
        // its deep link.
        if (str == null) {
            throw new IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.");
        }
        // A single-element list; composable attaches every link in it to the destination.
        List deepLinkList = CollectionsKt.listOf(new NavDeepLink(str));
        // Five named arguments; each configurator object fixes that argument's type and default,
        // and callers must build routes using exactly these names.
        final List contentDetailArguments = CollectionsKt.listOf(new NamedNavArgument[]{
                NamedNavArgumentKt.navArgument("target_content_id", (Function1) new ScreenLambda(13)),
                NamedNavArgumentKt.navArgument("id_list", new NavGraphLambda(13)),
                NamedNavArgumentKt.navArgument("content_imp_session", new NavigationRules(17)),
                NamedNavArgumentKt.navArgument("navigated_from", new NavConfigurator(19)),
                NamedNavArgumentKt.navArgument("previous_screen", new ConfigLambda(15))
        });
        final ScreenBuilder contentDetailEnter = new ScreenBuilder(16);
        final NavGraphBuilderLambda contentDetailExit = new NavGraphBuilderLambda(16);
        // Unlike the other routes, the content comes ready-made from contentDetailScreen, which
        // combines both result sources, the callbacks and the state setter into the composable
        // content.
        final Function4 contentDetailScreen = ContentDetailScreenKt.contentDetailScreen(navResultHandle, navController, handlerLambda, contentDetailRef, favoriteIpRef, navigationLambdaRef, jsBridgeActionRef, submitDialogState, setter);
        // The same two objects fill both push and pop slots: contentDetailEnter is used for enter
        // and pop enter, contentDetailExit for exit and pop exit, so returning to this screen
        // animates the same way as opening it.
        NavGraphBuilderKt.composable(c, p1, contentDetailArguments, deepLinkList, contentDetailEnter, contentDetailExit, contentDetailEnter, contentDetailExit, null, contentDetailScreen);

        final NewsRoute newsRoute = NewsRoute.INSTANCE;
        newsRoute.getClass();
        String str20 = NewsRoute.route;
        final NavLambdaSwitch newsEnter = new NavLambdaSwitch(17);
        final NavOptionsLambda newsExit = new NavOptionsLambda(17);
        final NavConfigurator newsPopEnter = new NavConfigurator(18);
        final NavDestinationLambda newsPopExit = new NavDestinationLambda(20);
        // The same CalendarNavigationHelper class is used again with a different int for the
        // setting_ip_skin route, so the int picks which content it shows.
        final CalendarNavigationHelper calendarNavigationHelper = new CalendarNavigationHelper(navController, 1);
        final Function4 composableLambda2_2 = (Function4) ComposableLambdaKt.composableLambdaInstance(-754990142, true, calendarNavigationHelper);
        NavGraphBuilderKt.composable(c, str20, CollectionsKt.emptyList(), CollectionsKt.emptyList(), newsEnter, newsExit, newsPopEnter, newsPopExit, null, composableLambda2_2);

        final BrowsingHistoryRoute browsingHistoryRoute = BrowsingHistoryRoute.INSTANCE;
        browsingHistoryRoute.getClass();
        String str21 = BrowsingHistoryRoute.route;
        final NavigationLambda historyEnter = new NavigationLambda(16);
        final NavBackLambda historyExit = new NavBackLambda(16);
        final TransitionLambda historyPopEnter = new TransitionLambda(15);
        final NavGraphLambda2 historyPopExit = new NavGraphLambda2(10);
        // HelpRoute appears three times with different ints: here for browsing history, and later
        // for the FAQ and withdraw routes.
        final HelpRoute helpRoute = new HelpRoute(navController, 2);
        final Function4 composableLambda2_3 = (Function4) ComposableLambdaKt.composableLambdaInstance(955660705, true, helpRoute);
        NavGraphBuilderKt.composable(c, str21, CollectionsKt.emptyList(), CollectionsKt.emptyList(), historyEnter, historyExit, historyPopEnter, historyPopExit, null, composableLambda2_3);

        // Handlers for the calendar routes: the first two and the loader feed the detail bottom
        // sheet, while the add and edit handlers go to the add and edit screens respectively.
        MultiActionLambda multiActionLambda = new MultiActionLambda(11, navController);
        final CalendarDetailCallback calendarDetailCallback = new CalendarDetailCallback(navController, 0);
        SwitchActionFunction switchActionFunction = new SwitchActionFunction(8, context, screenTracker);
        OpenCalendarByDateAction scheduleAddHandler = new OpenCalendarByDateAction(context, screenTracker);
        OpenCalendarEventAction scheduleEditHandler = new OpenCalendarEventAction(context, screenTracker);
        final Loader loader = new Loader(8, navController);
        // Rejects a null calendar edit result handle before the calendar routes are built.
        Intrinsics.checkNotNullParameter(calendarEditNavigationResult, "calendarEditNavigationResult");

        final CalendarNavigation.Detail detailRoute = CalendarNavigation.Detail.INSTANCE;
        detailRoute.getClass();
        // Route string for the calendar detail destination, registered below as a bottom sheet
        // rather than a full screen.
        String str22 = CalendarNavigation.Detail.INSTANCE.getRoute();
        final NavDeepLinkDslBuilder navDeepLinkBuilder2 = new NavDeepLinkDslBuilder();
        // 詳細画面のディープリンク
        final CalendarNavigation.Detail detailRoute_2 = CalendarNavigation.Detail.INSTANCE;
        detailRoute_2.getClass();
        // Same pattern as the content detail deep link: the pattern is set, read back, and a null
        // value aborts registration with IllegalStateException.
        navDeepLinkBuilder2.setUriPattern(CalendarNavigation.Detail.INSTANCE.getDeepLink());
        str = navDeepLinkBuilder2.getUriPattern();
        if (str == null) {
            throw new IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.");
        }
        List deepLinkList2 = CollectionsKt.listOf(new NavDeepLink(str));
        // Three arguments for the calendar detail sheet; their types and defaults come from the
        // configurator objects.
        final List aList2 = CollectionsKt.listOf(new NamedNavArgument[]{
                NamedNavArgumentKt.navArgument("schedule_id", new NavLambdaSwitch(15)),
                NamedNavArgumentKt.navArgument("schedule_type", new NavOptionsLambda(14)),
                NamedNavArgumentKt.navArgument("target_schedule", new NavDestinationLambda(17))
        });
        // Sheet content gets the controller, the multi-action handler, the detail callback, the
        // switch action and the loader.
        final CalendarBottomSheetRoute sheetRoute = new CalendarBottomSheetRoute(
                navController,
                multiActionLambda,
                calendarDetailCallback,
                switchActionFunction,
                loader
        );
        final Function4 composableLambda_4 = (Function4) ComposableLambdaKt.composableLambdaInstance(-1880240260, true, sheetRoute);
        // 遷移先を直接組み立てて登録する
        final NavigatorProvider navigatorProvider = c.getProvider();
        navigatorProvider.getClass();
        BottomSheetNavigator composeNavigator = navigatorProvider.getNavigator(BottomSheetNavigator.class);
        // Builder for a bottom sheet destination with the calendar detail route and the wrapped
        // sheet content; it has no enter or exit transitions, unlike the composable routes.
        final BottomSheetNavigatorDestinationBuilder destinationBuilder = new BottomSheetNavigatorDestinationBuilder(composeNavigator, str22, composableLambda_4);
        int size = aList2.size();
        // Copies each declared argument's name and NavArgument into the builder in list order;
        // with the three arguments above this loop runs three times.
        for (int i = 0; i < size; i++) {
            NamedNavArgument argument = (NamedNavArgument) aList2.get(i);
            String argumentName = argument.getName();
            NavArgument navArgument = argument.getArgument();
            destinationBuilder.argument(argumentName, navArgument);
        }
        int size2 = deepLinkList2.size();
        // Adds each deep link to the builder; the list built above holds exactly one.
        for (int i = 0; i < size2; i++) {
            NavDeepLink navDeepLink = (NavDeepLink) deepLinkList2.get(i);
            Intrinsics.checkNotNullParameter(navDeepLink, "navDeepLink");
            destinationBuilder.deepLink(navDeepLink);
        }
        // Builds the destination and adds it to the graph; until this call the calendar detail
        // route does not exist in the graph.
        c.destination(destinationBuilder);

        final CalendarNavigation.Add navRoute2 = CalendarNavigation.Add.INSTANCE;
        navRoute2.getClass();
        String str23 = CalendarNavigation.Add.INSTANCE.getRoute();
        // The add screen takes one argument, selectionDate, configured by the object passed with
        // it.
        final List aList3 = CollectionsKt.listOf(
                NamedNavArgumentKt.navArgument("selectionDate", new NavigationLambda(13))
        );
        final NavBackLambda addEnter = new NavBackLambda(15);
        final TransitionLambda addExit = new TransitionLambda(13);
        final NavGraphLambda2 addPopEnter = new NavGraphLambda2(8);
        final Function1 addPopExit = new ScreenLambda(12);
        // CalendarTopScreen is the add route's content and gets the handler that creates a
        // schedule entry for a chosen date.
        final CalendarTopScreen calendarTopScreen = new CalendarTopScreen(navController, scheduleAddHandler);
        final Function4 composableLambda_4_2 = (Function4) ComposableLambdaKt.composableLambdaInstance(2025560320, true, calendarTopScreen);
        NavGraphBuilderKt.composable(c, str23, aList3, CollectionsKt.emptyList(), addEnter, addExit, addPopEnter, addPopExit, null, composableLambda_4_2);

        final CalendarNavigation.Edit navRoute3 = CalendarNavigation.Edit.INSTANCE;
        navRoute3.getClass();
        String str24 = CalendarNavigation.Edit.INSTANCE.getRoute();
        // The edit screen takes a single schedule argument.
        final List aList4 = CollectionsKt.listOf(
                NamedNavArgumentKt.navArgument("schedule", new NavGraphLambda(12))
        );
        final NavOptionsLambda editEnter = new NavOptionsLambda(15);
        final NavDestinationLambda editExit = new NavDestinationLambda(18);
        final NavigationLambda editPopEnter = new NavigationLambda(14);
        final NavGraphBuilderLambda editPopExit = new NavGraphBuilderLambda(13);
        // The edit route's content receives the calendar edit result handle, letting its result
        // travel back through that handle, plus the edit handler.
        final CalendarDetailScreen calendarDetailScreen = new CalendarDetailScreen(calendarEditNavigationResult, navController, scheduleEditHandler);
        final Function4 composableLambda_17 = (Function4) ComposableLambdaKt.composableLambdaInstance(2017392631, true, calendarDetailScreen);
        NavGraphBuilderKt.composable(c, str24, aList4, CollectionsKt.emptyList(), editEnter, editExit, editPopEnter, editPopExit, null, composableLambda_17);

        final NavGraphLambda settingTopEnter = new NavGraphLambda(3);
        final NavigationRules settingTopExit = new NavigationRules(6);
        final NavConfigurator settingTopPopEnter = new NavConfigurator(7);
        final ConfigLambda settingTopPopExit = new ConfigLambda(3);
        final SettingTopComposable settingTopComposable = new SettingTopComposable(navController);
        final Function4 settingTopLambda = (Function4) ComposableLambdaKt.composableLambdaInstance(-1818386254, true, settingTopComposable);
        // This literal route is the one SettingScreenNavigator opens from its default branch;
        // renaming it requires changing both places.
        NavGraphBuilderKt.composable(c, "home_setting_top", CollectionsKt.emptyList(), CollectionsKt.emptyList(), settingTopEnter, settingTopExit, settingTopPopEnter, settingTopPopExit, null, settingTopLambda);

        final ScreenBuilder favoriteIpEnter = new ScreenBuilder(5);
        final NavGraphBuilderLambda favoriteIpExit = new NavGraphBuilderLambda(4);
        final NavLambdaSwitch favoriteIpPopEnter = new NavLambdaSwitch(6);
        final NavOptionsLambda favoriteIpPopExit = new NavOptionsLambda(5);
        // ComposableRoute with 0 backs the favourite IP setting; the same class with 1 backs the
        // license route.
        final ComposableRoute composableRoute = new ComposableRoute(navController, 0);
        final Function4 composableLambda_2_3 = (Function4) ComposableLambdaKt.composableLambdaInstance(-1272689829, true, composableRoute);
        NavGraphBuilderKt.composable(c, "home_setting_favorite_ip", CollectionsKt.emptyList(), CollectionsKt.emptyList(), favoriteIpEnter, favoriteIpExit, favoriteIpPopEnter, favoriteIpPopExit, null, composableLambda_2_3);

        // With index 0 this navigator opens the calendar notice web view route registered further
        // down; it is handed to the calendar settings content.
        final SettingScreenNavigator settingScreenNavigator = new SettingScreenNavigator(navController, 0);
        final NavigationLambda calendarSettingEnter = new NavigationLambda(5);
        final NavDestinationLambda calendarSettingExit = new NavDestinationLambda(10);
        final NavigationLambda calendarSettingPopEnter = new NavigationLambda(6);
        final NavBackLambda calendarSettingPopExit = new NavBackLambda(8);
        final CalendarSettingsRoute calendarSettingsRoute = new CalendarSettingsRoute(navController, settingScreenNavigator);
        final Function4 composableLambda_2_8 = (Function4) ComposableLambdaKt.composableLambdaInstance(-1306651477, true, calendarSettingsRoute);
        // Registered under a literal route string; callers have to navigate with exactly this
        // text.
        NavGraphBuilderKt.composable(c, "calendar_setting_top", CollectionsKt.emptyList(), CollectionsKt.emptyList(), calendarSettingEnter, calendarSettingExit, calendarSettingPopEnter, calendarSettingPopExit, null, composableLambda_2_8);

        NavBackLambda advancedEnter = new NavBackLambda(7);
        final TransitionLambda advancedExit = new TransitionLambda(9);
        final NavGraphLambda2 advancedPopEnter = new NavGraphLambda2(4);
        final Function1 advancedPopExit = new ScreenLambda(6);
        // Content for the advanced OS calendar setting screen, built from the controller alone.
        final CalendarRouteContent calendarSettingRoute_2 = new CalendarRouteContent(navController);
        final Function4 composableLambda_2_9 = (Function4) ComposableLambdaKt.composableLambdaInstance(-1644000734, true, calendarSettingRoute_2);
        NavGraphBuilderKt.composable(c, "os_calendar_advanced_setting", CollectionsKt.emptyList(), CollectionsKt.emptyList(), advancedEnter, advancedExit, advancedPopEnter, advancedPopExit, null, composableLambda_2_9);

        final NavGraphLambda hiddenEventEnter = new NavGraphLambda(5);
        final NavigationRules hiddenEventExit = new NavigationRules(9);
        final NavConfigurator hiddenEventPopEnter = new NavConfigurator(9);
        final ConfigLambda hiddenEventPopExit = new ConfigLambda(5);
        // Hidden event settings content, also built from the controller alone.
        final CalendarSetupRoute calendarSetupRoute = new CalendarSetupRoute(navController);
        final Function4 composableLambda_2_10 = (Function4) ComposableLambdaKt.composableLambdaInstance(-942066141, true, calendarSetupRoute);
        NavGraphBuilderKt.composable(c, "calendar_hidden_event", CollectionsKt.emptyList(), CollectionsKt.emptyList(), hiddenEventEnter, hiddenEventExit, hiddenEventPopEnter, hiddenEventPopExit, null, composableLambda_2_10);

        final ScreenBuilder inGameEventEnter = new ScreenBuilder(7);
        final NavGraphBuilderLambda inGameEventExit = new NavGraphBuilderLambda(7);
        final NavLambdaSwitch inGameEventPopEnter = new NavLambdaSwitch(8);
        final NavOptionsLambda inGameEventPopExit = new NavOptionsLambda(7);
        // SettingsRouteContent with 0 backs the in-game event route; with 1 it backs the feedback
        // web view route.
        final SettingsRouteContent calendarEnglishModeRoute = new SettingsRouteContent(navController, 0);
        final Function4 composableLambda_2_11 = (Function4) ComposableLambdaKt.composableLambdaInstance(-240131548, true, calendarEnglishModeRoute);
        NavGraphBuilderKt.composable(c, "calendar_in_game_event", CollectionsKt.emptyList(), CollectionsKt.emptyList(), inGameEventEnter, inGameEventExit, inGameEventPopEnter, inGameEventPopExit, null, composableLambda_2_11);

        final NavGraphLambda ipSkinEnter = new NavGraphLambda(4);
        final NavigationRules ipSkinExit = new NavigationRules(7);
        final NavConfigurator ipSkinPopEnter = new NavConfigurator(8);
        final ConfigLambda ipSkinPopExit = new ConfigLambda(4);
        CalendarNavigationHelper ipSkinContent = new CalendarNavigationHelper(navController, 0);
        // Same class as the news route content, created with a different int.
        final Function4 composableLambda_2_12 = (Function4) ComposableLambdaKt.composableLambdaInstance(803940966, true, ipSkinContent);
        NavGraphBuilderKt.composable(c, "setting_ip_skin", CollectionsKt.emptyList(), CollectionsKt.emptyList(), ipSkinEnter, ipSkinExit, ipSkinPopEnter, ipSkinPopExit, null, composableLambda_2_12);

        Function1 faqEnter = new ScreenLambda(8);
        final NavGraphLambda2 faqExit = new NavGraphLambda2(5);
        final Function1 faqPopEnter = new ScreenLambda(9);
        final NavGraphLambda faqPopExit = new NavGraphLambda(8);
        // HelpRoute with 0 serves the FAQ web view route.
        final HelpRoute faqHelpRoute = new HelpRoute(navController, 0);
        final Function4 composableLambda_2_13 = (Function4) ComposableLambdaKt.composableLambdaInstance(-1509102931, true, faqHelpRoute);
        NavGraphBuilderKt.composable(c, "token_required_web_view_faq", CollectionsKt.emptyList(), CollectionsKt.emptyList(), faqEnter, faqExit, faqPopEnter, faqPopExit, null, composableLambda_2_13);

        final NavGraphLambda feedbackEnter = new NavGraphLambda(7);
        final NavigationRules feedbackExit = new NavigationRules(11);
        final NavConfigurator feedbackPopEnter = new NavConfigurator(11);
        final ConfigLambda feedbackPopExit = new ConfigLambda(8);
        SettingsRouteContent feedbackContent = new SettingsRouteContent(navController, 1);
        final Function4 composableLambda_2_14 = (Function4) ComposableLambdaKt.composableLambdaInstance(731162326, true, feedbackContent);
        // Feedback route, using SettingsRouteContent with 1.
        NavGraphBuilderKt.composable(c, "token_required_web_view_feedback", CollectionsKt.emptyList(), CollectionsKt.emptyList(), feedbackEnter, feedbackExit, feedbackPopEnter, feedbackPopExit, null, composableLambda_2_14);

        final ScreenBuilder calendarNoticeEnter = new ScreenBuilder(8);
        final NavGraphBuilderLambda calendarNoticeExit = new NavGraphBuilderLambda(8);
        final NavLambdaSwitch calendarNoticePopEnter = new NavLambdaSwitch(9);
        final NavOptionsLambda calendarNoticePopExit = new NavOptionsLambda(9);
        MiscSettingRoute calendarNoticeContent = new MiscSettingRoute(1, navController);
        final Function4 composableLambda_2_15 = (Function4) ComposableLambdaKt.composableLambdaInstance(-925843915, true, calendarNoticeContent);
        // The literal SettingScreenNavigator opens in its index 0 case; it must stay identical to
        // the string used there.
        NavGraphBuilderKt.composable(c, "token_required_web_view_feedback_user_calendar_notice", CollectionsKt.emptyList(), CollectionsKt.emptyList(), calendarNoticeEnter, calendarNoticeExit, calendarNoticePopEnter, calendarNoticePopExit, null, composableLambda_2_15);

        final NavDestinationLambda widgetGuideEnter = new NavDestinationLambda(13);
        final NavigationLambda widgetGuideExit = new NavigationLambda(7);
        final NavBackLambda widgetGuidePopEnter = new NavBackLambda(9);
        final TransitionLambda widgetGuidePopExit = new TransitionLambda(10);
        // HelpComposableRoute with 0 serves the widget guide; with 1 it serves the spot web route.
        HelpComposableRoute widgetGuideContent = new HelpComposableRoute(navController, 0);
        final Function4 composableLambda_2_16 = (Function4) ComposableLambdaKt.composableLambdaInstance(1712117140, true, widgetGuideContent);
        NavGraphBuilderKt.composable(c, "token_required_web_view_widget_guide", CollectionsKt.emptyList(), CollectionsKt.emptyList(), widgetGuideEnter, widgetGuideExit, widgetGuidePopEnter, widgetGuidePopExit, null, composableLambda_2_16);

        // Rejects a null screen transition callback before the remaining settings and spot routes
        // are registered.
        Intrinsics.checkNotNullParameter(sendScreenTransitionEvent, "sendScreenTransitionEvent");
        Function1 qrcodeEnter = new ScreenLambda(7);
        NavGraphLambda qrcodeExit = new NavGraphLambda(6);
        NavigationRules qrcodePopEnter = new NavigationRules(10);
        NavConfigurator qrcodePopExit = new NavConfigurator(10);
        // MiscSettingRoute with 0 is the QR code setting content; with 1 it is the calendar notice
        // content.
        MiscSettingRoute qrcodeContent = new MiscSettingRoute(0, navController);
        Function4 composableLambda_2_17 = (Function4) ComposableLambdaKt.composableLambdaInstance(-1856239727, true, qrcodeContent);
        NavGraphBuilderKt.composable(c, "setting_qrcode", CollectionsKt.emptyList(), CollectionsKt.emptyList(), qrcodeEnter, qrcodeExit, qrcodePopEnter, qrcodePopExit, null, composableLambda_2_17);

        ConfigLambda withdrawEnter = new ConfigLambda(10);
        ScreenBuilder withdrawExit = new ScreenBuilder(10);
        NavGraphBuilderLambda withdrawPopEnter = new NavGraphBuilderLambda(10);
        NavLambdaSwitch withdrawPopExit = new NavLambdaSwitch(11);
        // Withdraw content is HelpRoute with 1.
        HelpRoute withdrawContent = new HelpRoute(navController, 1);
        Function4 composableLambda_2_23 = (Function4) ComposableLambdaKt.composableLambdaInstance(-1796797282, true, withdrawContent);
        NavGraphBuilderKt.composable(c, "withdraw_top", CollectionsKt.emptyList(), CollectionsKt.emptyList(), withdrawEnter, withdrawExit, withdrawPopEnter, withdrawPopExit, null, composableLambda_2_23);

        NavDestinationLambda notificationSettingEnter = new NavDestinationLambda(9);
        NavigationLambda notificationSettingExit = new NavigationLambda(4);
        NavBackLambda notificationSettingPopEnter = new NavBackLambda(6);
        TransitionLambda notificationSettingPopExit = new TransitionLambda(8);
        // Notification setting content gets the same result handle as the content detail and web
        // view routes, so results posted there can reach those routes.
        SettingsScreenContent settingsScreenContent = new SettingsScreenContent(navResultHandle, navController);
        Function4 composableLambda_28 = (Function4) ComposableLambdaKt.composableLambdaInstance(-1942372616, true, settingsScreenContent);
        NavGraphBuilderKt.composable(c, "notification_setting_top", CollectionsKt.emptyList(), CollectionsKt.emptyList(), notificationSettingEnter, notificationSettingExit, notificationSettingPopEnter, notificationSettingPopExit, null, composableLambda_28);

        NavGraphBuilderLambda licenseEnter = new NavGraphBuilderLambda(5);
        NavLambdaSwitch licenseExit = new NavLambdaSwitch(7);
        NavOptionsLambda licensePopEnter = new NavOptionsLambda(6);
        NavDestinationLambda licensePopExit = new NavDestinationLambda(8);
        // License content is ComposableRoute with 1.
        ComposableRoute licenseContent = new ComposableRoute(navController, 1);
        Function4 composableLambda_2_32 = (Function4) ComposableLambdaKt.composableLambdaInstance(1419035431, true, licenseContent);
        NavGraphBuilderKt.composable(c, "license", CollectionsKt.emptyList(), CollectionsKt.emptyList(), licenseEnter, licenseExit, licensePopEnter, licensePopExit, null, composableLambda_2_32);

        // One WebViewNavigator is shared by the about, QR code check-in, sound check-in and help
        // spot routes; the spot detail route is built without it.
        WebViewNavigator webViewNavigator = new WebViewNavigator(navController);
        SpotNavRoutes.AboutSpotRoute.INSTANCE.getClass();
        String aboutSpotRoute = SpotNavRoutes.AboutSpotRoute.route;
        NavConfigurator aboutSpotEnter = new NavConfigurator(13);
        ScreenBuilder aboutSpotExit = new ScreenBuilder(12);
        NavigationRules aboutSpotPopEnter = new NavigationRules(13);
        NavConfigurator aboutSpotPopExit = new NavConfigurator(14);
        // About spot content receives both the controller and the shared web view navigator for
        // opening URLs.
        AboutSpotDestination aboutSpotDestination = new AboutSpotDestination(navController, webViewNavigator);
        Function4 composableLambda_2_33 = (Function4) ComposableLambdaKt.composableLambdaInstance(-1859844631, true, aboutSpotDestination);
        NavGraphBuilderKt.composable(c, aboutSpotRoute, CollectionsKt.emptyList(), CollectionsKt.emptyList(), aboutSpotEnter, aboutSpotExit, aboutSpotPopEnter, aboutSpotPopExit, null, composableLambda_2_33);

        SpotNavRoutes.QrCodeCheckInRoute.INSTANCE.getClass();
        String qrCodeCheckInRoute = SpotNavRoutes.QrCodeCheckInRoute.route;
        // The check-in route carries a single spot argument.
        List qrCodeCheckInArguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("spot", new ConfigLambda(12)));
        ScreenBuilder qrCodeCheckInEnter = new ScreenBuilder(13);
        NavGraphBuilderLambda qrCodeCheckInExit = new NavGraphBuilderLambda(12);
        NavLambdaSwitch qrCodeCheckInPopEnter = new NavLambdaSwitch(14);
        NavOptionsLambda qrCodeCheckInPopExit = new NavOptionsLambda(12);
        QrCodeCheckInDestination qrCodeCheckInDestination = new QrCodeCheckInDestination(navController, webViewNavigator);
        Function4 composableLambda_13_25 = (Function4) ComposableLambdaKt.composableLambdaInstance(1491835986, true, qrCodeCheckInDestination);
        NavGraphBuilderKt.composable(c, qrCodeCheckInRoute, qrCodeCheckInArguments, CollectionsKt.emptyList(), qrCodeCheckInEnter, qrCodeCheckInExit, qrCodeCheckInPopEnter, qrCodeCheckInPopExit, null, composableLambda_13_25);

        SpotNavRoutes.SoundCheckInRoute.INSTANCE.getClass();
        String soundCheckInRoute = SpotNavRoutes.SoundCheckInRoute.route;
        // This route takes spot_id, unlike the neighbouring spot routes that take spot.
        List soundCheckInArguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("spot_id", new NavDestinationLambda(16)));
        Function1 soundCheckInEnter = new ScreenLambda(10);
        NavigationLambda soundCheckInExit = new NavigationLambda(11);
        NavBackLambda soundCheckInPopEnter = new NavBackLambda(13);
        TransitionLambda soundCheckInPopExit = new TransitionLambda(12);
        SoundCheckInDestination soundCheckInDestination = new SoundCheckInDestination(navController, webViewNavigator);
        Function4 composableLambda_12_45 = (Function4) ComposableLambdaKt.composableLambdaInstance(-1680852111, true, soundCheckInDestination);
        NavGraphBuilderKt.composable(c, soundCheckInRoute, soundCheckInArguments, CollectionsKt.emptyList(), soundCheckInEnter, soundCheckInExit, soundCheckInPopEnter, soundCheckInPopExit, null, composableLambda_12_45);

        SpotNavRoutes.SpotDetailRoute.INSTANCE.getClass();
        String spotDetailRoute = SpotNavRoutes.SpotDetailRoute.route;
        List spotDetailArguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("spot", new NavGraphLambda2(7)));
        Function1 spotDetailEnter = new ScreenLambda(11);
        NavGraphLambda spotDetailExit = new NavGraphLambda(11);
        NavigationRules spotDetailPopEnter = new NavigationRules(14);
        NavConfigurator spotDetailPopExit = new NavConfigurator(15);
        // Spot detail content is built from the controller only.
        SpotDetailDestination spotDetailDestination = new SpotDetailDestination(navController);
        Function4 composableLambda_11_50 = (Function4) ComposableLambdaKt.composableLambdaInstance(-558572912, true, spotDetailDestination);
        NavGraphBuilderKt.composable(c, spotDetailRoute, spotDetailArguments, CollectionsKt.emptyList(), spotDetailEnter, spotDetailExit, spotDetailPopEnter, spotDetailPopExit, null, composableLambda_11_50);

        SpotNavRoutes.AlreDexHelpRoute.INSTANCE.getClass();
        String alreDexHelpRoute = SpotNavRoutes.AlreDexHelpRoute.route;
        // The help route carries the same spot argument name as the check-in and detail routes.
        List alreDexHelpArguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("spot", new ConfigLambda(11)));
        NavGraphBuilderLambda alreDexHelpEnter = new NavGraphBuilderLambda(11);
        NavLambdaSwitch alreDexHelpExit = new NavLambdaSwitch(13);
        NavOptionsLambda alreDexHelpPopEnter = new NavOptionsLambda(11);
        NavDestinationLambda alreDexHelpPopExit = new NavDestinationLambda(15);
        AlreDexHelpDestination alreDexHelpDestination = new AlreDexHelpDestination(navController, webViewNavigator);
        Function4 composableLambda_12_57 = (Function4) ComposableLambdaKt.composableLambdaInstance(563706287, true, alreDexHelpDestination);
        NavGraphBuilderKt.composable(c, alreDexHelpRoute, alreDexHelpArguments, CollectionsKt.emptyList(), alreDexHelpEnter, alreDexHelpExit, alreDexHelpPopEnter, alreDexHelpPopExit, null, composableLambda_12_57);

        SpotNavRoutes.SpotWebRoute.INSTANCE.getClass();
        String spotWebRoute = SpotNavRoutes.SpotWebRoute.route;
        // The spot web route takes a url argument and shows it through HelpComposableRoute with 1.
        List spotWebArguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("url", new NavigationLambda(10)));
        NavBackLambda spotWebEnter = new NavBackLambda(12);
        TransitionLambda spotWebExit = new TransitionLambda(11);
        NavGraphLambda2 spotWebPopEnter = new NavGraphLambda2(6);
        NavGraphLambda spotWebPopExit = new NavGraphLambda(10);
        HelpComposableRoute spotWebContent = new HelpComposableRoute(navController, 1);
        Function4 composableLambda_10_62 = (Function4) ComposableLambdaKt.composableLambdaInstance(1685985486, true, spotWebContent);
        NavGraphBuilderKt.composable(c, spotWebRoute, spotWebArguments, CollectionsKt.emptyList(), spotWebEnter, spotWebExit, spotWebPopEnter, spotWebPopExit, null, composableLambda_10_62);

        Class<NavigationKt> navigationKtClass = NavigationKt.class;
        // A separate set of navigation references is created for the web view rather than reusing
        // the content detail route's ones; the favourite IP reference here is constructed with a
        // different final int.
        NavigateByRouteAdapter navigateContentDetailAction = new NavigateByRouteAdapter(
                2, 1,
                navigationKtClass,
                navController,
                "navigateContentDetail",
                "navigateContentDetail(Landroidx/navigation/NavController;Ljava/lang/String;Lcom/jaldavan/aquavast/feature/braneZaCore/BraneZaRoute;)V"
        );
        CloseActionReference navigateToFavoriteIpAction = new CloseActionReference(
                0,
                navController,
                NavigationKt.class,
                "navigateFavoriteIp",
                "navigateFavoriteIp(Landroidx/navigation/NavController;)V",
                1,
                7
        );
        NotificationSettingsFunctionRef navigateToNotificationSettingsAction = new NotificationSettingsFunctionRef(navController);
        // WebViewCallback bound to the controller, handed to the web view destination as its
        // bridge callback.
        WebViewCallback webBridge = new WebViewCallback(8, navController);
        // Keys must match the argument names in BraneZa's key.
        List webViewArguments = CollectionsKt.listOf(new NamedNavArgument[]{
                NamedNavArgumentKt.navArgument("url_to_open", new NavigationRules(2)), NamedNavArgumentKt.navArgument("screen_name", new NavConfigurator(2)),
                NamedNavArgumentKt.navArgument("fullscreen", new ConfigLambda(1)), NamedNavArgumentKt.navArgument("cookie_token", new ScreenBuilder(0))});
        NavGraphBuilderLambda webViewEnter = new NavGraphBuilderLambda(1);
        NavLambdaSwitch webViewExit = new NavLambdaSwitch(2);
        NavOptionsLambda webViewPopEnter = new NavOptionsLambda(2);
        NavDestinationLambda webViewPopExit = new NavDestinationLambda(4);
        // Unlike the other routes, the route string and the composable call live inside
        // webViewDestination; this call supplies the result handle, the controller, the three
        // navigation references, the bridge, the argument list and the four transitions.
        WebViewDestinationKt.webViewDestination(c,
                navResultHandle,
                navController,
                navigateContentDetailAction,
                navigateToFavoriteIpAction,
                navigateToNotificationSettingsAction,
                webBridge, webViewArguments, webViewEnter, webViewExit, webViewPopEnter, webViewPopExit);
        // Unit is the result Function1 requires; the builder itself carries all registered
        // destinations.
        return Unit.INSTANCE;
    }
}
