package app.home;

import androidx.compose.animation.AnimatedContentTransitionScope;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.feed.NavigationRules;

import androidx.navigation.PopUpToBuilder;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavType;
import androidx.navigation.NavOptionsBuilder;

import java.util.List;

import kotlin.Unit;

import mb.IconMaps;

import settings.NotificationSettingsViewModel;


import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOrigin;

import app.calendar.navigation.CalendarNavigation;

/**
 * One Function1 class serves many small navigation lambdas, and kind selects which one runs. The
 * kind numbers are matched only by position, so renumbering a case changes the behavior of every
 * caller that passes that number.
 */
public final class NavOptionsLambda implements Function1 {
    public final int kind;

    public NavOptionsLambda(int kind) {
        this.kind = kind;
    }

    @Override // provider.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // Declares an optional string argument that accepts null and defaults to null.
                NavArgumentBuilder navArgumentBuilder = (NavArgumentBuilder) arg;
                Intrinsics.checkNotNullParameter(navArgumentBuilder, "$this$navArgument");
                navArgumentBuilder.setType(NavType.StringType);
                navArgumentBuilder.setNullable(true);
                navArgumentBuilder.setDefaultValue(null);
                return Unit.INSTANCE;
            case 1:
                // Returns Boolean true only for a null argument.
                return arg == null;
            case 2:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.scaleIn(0.9f);
            case 3:
                NavDestination navDestination = (NavDestination) arg;
                Intrinsics.checkNotNullParameter(navDestination, "destination");
                NavBackStackEntry navBackStackEntry = navDestination.entry;
                // Returns the back-stack entry only when its destination id equals the route id,
                // and null otherwise.
                return navBackStackEntry == null || navBackStackEntry.destination.id != navDestination.route.id ? null : navBackStackEntry;
            case 4:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return androidx.compose.animation.EnterTransition.Companion.getNone();
            case 5:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.slideOutHorizontally(new NavigationRules(12));
            case 6:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.scaleIn(0.9f);
            case 7:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.slideOutHorizontally(new NavigationRules(12));
            case 8:
                // Throws NullPointerException whenever this kind is invoked.
                throw null;
            case 9:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.slideOutHorizontally(new NavigationRules(12));
            case 10:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));
            case 11:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.scaleIn(0.9f);
            case 12:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.slideOutHorizontally(new NavigationRules(12));
            case 13:
                Intrinsics.checkNotNullParameter((NavOptionsBuilder) arg, "$this$onNavigateAcmeWebView");
                return Unit.INSTANCE;
            case 14:
                NavArgumentBuilder scheduleArgumentBuilder = (NavArgumentBuilder) arg;
                Intrinsics.checkNotNullParameter(scheduleArgumentBuilder, "$this$navArgument");
                scheduleArgumentBuilder.setType(CalendarNavigation.scheduleTypeNavType);
                return Unit.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));
            case 16:
                // Scales to 1.5625 on both axes around the center.
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) arg;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.setTransformOrigin(TransformOrigin.CENTER);
                graphicsLayerScope.setScaleX(1.5625f);
                graphicsLayerScope.setScaleY(1.5625f);
                return Unit.INSTANCE;
            case 17:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.fadeOut();
            case 18:
                List list = (List) arg;
                Intrinsics.checkNotNullParameter(list, "it");
                // Fills a fresh view model with the map that IconMaps.toMap builds from the list.
                NotificationSettingsViewModel notificationSettingsViewModel = new NotificationSettingsViewModel<>();
                notificationSettingsViewModel.putAll(IconMaps.toMap(list));
                return notificationSettingsViewModel;
            default:
                // Every kind not listed above, including negative values, takes this branch and
                // pops inclusively.
                PopUpToBuilder calendarRepository = (PopUpToBuilder) arg;
                Intrinsics.checkNotNullParameter(calendarRepository, "$this$popUpTo");
                calendarRepository.setInclusive(true);
                return Unit.INSTANCE;
        }
    }
}
