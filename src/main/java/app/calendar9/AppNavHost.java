/*
 * Builds the app's navigation graph as the body of a NavHost builder: first an onboarding graph of
 * four screens, then a main graph whose single screen hands off to CalendarEditRoute. The start
 * route passed in decides where onboarding opens. The favorite-IP screen gets a callback that
 * replaces the onboarding stack with the main route. Both graphs share the builder's navigator
 * provider.
 */
package app.calendar9;

import app.contentdetail.StateSetter;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import app.nav.result.KeyedNavResult;
import app.navigation.ComposableSingletons;
import app.navigation.IntroRoute;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.compose.NavGraphBuilderKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.NavigatorProvider;

import java.util.Set;

/*
 * Every onboarding destination opens and closes without animation (its transition lambdas answer
 * EnterTransition.None or ExitTransition.None).
 */
public final class AppNavHost implements Function1 {
    /**
     * Onboarding start destination. When it is null, the graph opens at IntroRoute's key instead.
     */
    public final KeyedNavResult $startRoute;
    public final Function1 $sendScreenTransitionEvent;
    /**
     * Wrapped in a StateSetter that is given to the main screen's CalendarEditRoute.
     */
    public final MutableState $dependencies;
    public final NavHostController $navController;

    public AppNavHost(NavHostController navController, KeyedNavResult keyedNavResult, Function1 function1, MutableState state) {
        this.$navController = navController;
        this.$startRoute = keyedNavResult;
        this.$sendScreenTransitionEvent = function1;
        this.$dependencies = state;
    }

    /**
     * Runs once with the NavHost's builder as its argument. The onboarding graph is added first
     * and the main graph second.
     */
    @Override
    public final Object invoke(Object obj) {
        NavGraphBuilder NavHost = (NavGraphBuilder) obj;
        Intrinsics.checkNotNullParameter(NavHost, "$this$NavHost");
        KeyedNavResult keyedNavResult = this.$startRoute;
        // Example: with a null start route, the onboarding graph's start destination becomes
        // whatever key IntroRoute returns.
        KeyedNavResult keyedNavResult2 = keyedNavResult != null ? keyedNavResult : IntroRoute.INSTANCE;
        NavHostController navController = this.$navController;
        // Shared by the onboarding destinations to leave onboarding for the main route: opens
        // "main_route" and pops the back stack up to and including the given onboarding route.
        Function1 eventLogger = prevRoute -> {
            // Example: with prevRoute keyed to the favorite-IP screen, that entry and every entry
            // above it are popped as main_route opens, because inclusive is set. Back from main
            // therefore does not reopen that screen.
            navController.navigate("main_route", (Function1<NavOptionsBuilder, Unit>) options -> {
                options.popUpTo(((KeyedNavResult) prevRoute).getKey(), (Function1<PopUpToBuilder, Unit>) popUpTo -> {
                    popUpTo.setInclusive(true);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        };
        Intrinsics.checkNotNullParameter(navController, "navController");
        // The onboarding graph's start destination has to be the key of one of the four routes
        // added below, or the graph cannot open.
        String startDestination = keyedNavResult2.getKey();
        NavigatorProvider graphRoute = NavHost.getProvider();
        NavGraphBuilder NavGraph = new NavGraphBuilder(graphRoute, startDestination, "onboarding_route");
        // One enter lambda and one exit lambda per destination serve as both the push and pop
        // transitions. That is why each appears twice in the composable call.
        Function1 Route = scope -> EnterTransition.Companion.getNone();
        Function1 navigationUiConfig = scope -> ExitTransition.Companion.getNone();
        // The destinations' contents are already composable lambdas (ComposableLambdaImpl), handed on as they are: wrapped
        // again, the outer lambda's Function4 cast of the inner one fails.
        Function4 navigationRoute = OnboardingDestinationsKt.introDestination(navController);
        NavGraphBuilderKt.composable(NavGraph, "intro", CollectionsKt.emptyList(), CollectionsKt.emptyList(), Route, navigationUiConfig, Route, navigationUiConfig, null, navigationRoute);
        Function1 Route2 = scope -> EnterTransition.Companion.getNone();
        Function1 navigationUiConfig2 = scope -> ExitTransition.Companion.getNone();
        Function4 navigationRoute2 = OnboardingDestinationsKt.ipSelectDestination(navController);
        NavGraphBuilderKt.composable(NavGraph, "ip_select", CollectionsKt.emptyList(), CollectionsKt.emptyList(), Route2, navigationUiConfig2, Route2, navigationUiConfig2, null, navigationRoute2);
        Function1 Route3 = scope -> EnterTransition.Companion.getNone();
        Function1 navigationUiConfig3 = scope -> ExitTransition.Companion.getNone();
        // Only this destination gets the exit callback. Intro and ip_select take the controller
        // itself.
        Function4 navigationRoute3 = OnboardingDestinationsKt.favoriteIpSelectDestination(eventLogger);
        NavGraphBuilderKt.composable(NavGraph, "favorite_ip_select", CollectionsKt.emptyList(), CollectionsKt.emptyList(), Route3, navigationUiConfig3, Route3, navigationUiConfig3, null, navigationRoute3);
        Function1 Route4 = scope -> EnterTransition.Companion.getNone();
        Function1 navigationUiConfig4 = scope -> ExitTransition.Companion.getNone();
        // Its content is a prebuilt singleton lambda that needs neither the controller nor the
        // callback.
        NavGraphBuilderKt.composable(NavGraph, "unavailable", CollectionsKt.emptyList(), CollectionsKt.emptyList(), Route4, navigationUiConfig4, Route4, navigationUiConfig4, null, ComposableSingletons.composableLambda);
        NavHost.destination(NavGraph);
        // Binds the dependencies state for the calendar edit screen before the main graph is
        // built.
        StateSetter stateSetter = new StateSetter(1, this.$dependencies);
        Set<String> excludedRoutes = NavigationKt.getExcludedRoutes();
        Function1 sendScreenTransitionEvent = this.$sendScreenTransitionEvent;
        Intrinsics.checkNotNullParameter(sendScreenTransitionEvent, "sendScreenTransitionEvent");
        // "main_route" must match the route the onboarding exit above navigates to when onboarding
        // finishes. Renaming either one breaks that exit.
        NavGraphBuilder NavGraph2 = new NavGraphBuilder(graphRoute, "main_nav_host", "main_route");
        CalendarEditRoute calendarEditRoute = new CalendarEditRoute(sendScreenTransitionEvent, stateSetter);
        // Adapts CalendarEditRoute to the Function4 shape that composable expects, casting each
        // argument to its Compose type.
        Function4 mainNavHostContent = (scope, entry, composer, changed) -> {
            calendarEditRoute.invoke((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, (Integer) changed);
            return Unit.INSTANCE;
        };
        // Null transitions leave the main screen's animations to the NavHost defaults. Unlike the
        // onboarding contents, this content is a plain lambda, so it is wrapped with
        // composableLambdaInstance here.
        NavGraphBuilderKt.composable(NavGraph2, "main_nav_host", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-635640557, true, mainNavHostContent));
        // The main graph gets the same navigator provider as the onboarding graph and is appended second.
        NavHost.destination(NavGraph2);
        return Unit.INSTANCE;
    }
}
