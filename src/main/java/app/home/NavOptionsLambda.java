package app.home;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.feed.NavigationRules;

import routing.CalendarRepository;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavType;
import routing.SectionScreen;

import java.util.List;

import kotlin.Unit;

import mb.IconMaps;

import settings.NotificationSettingsViewModel;

import app.transition.AnimatedScope;
import app.transition.NoTransition;
import app.transition.Transitions;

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
                navArgumentBuilder.type(NavType.STRING);
                navArgumentBuilder.argument.nullable = true;
                navArgumentBuilder.defaultValue(null);
                return Unit.INSTANCE;
            case 1:
                // Returns Boolean true only for a null argument.
                return arg == null;
            case 2:
                Intrinsics.checkNotNullParameter((AnimatedScope) arg, "$this$composable");
                return Transitions.scaleIn(null, 0.9f, 5);
            case 3:
                NavDestination navDestination = (NavDestination) arg;
                Intrinsics.checkNotNullParameter(navDestination, "destination");
                NavBackStackEntry navBackStackEntry = navDestination.entry;
                // Returns the back-stack entry only when its destination id equals the route id,
                // and null otherwise.
                return navBackStackEntry == null || navBackStackEntry.destination.id != navDestination.route.id ? null : navBackStackEntry;
            case 4:
                Intrinsics.checkNotNullParameter((AnimatedScope) arg, "$this$composable");
                return NoTransition.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter((AnimatedScope) arg, "$this$composable");
                return Transitions.slideIn(new NavigationRules(12));
            case 6:
                Intrinsics.checkNotNullParameter((AnimatedScope) arg, "$this$composable");
                return Transitions.scaleIn(null, 0.9f, 5);
            case 7:
                Intrinsics.checkNotNullParameter((AnimatedScope) arg, "$this$composable");
                return Transitions.slideIn(new NavigationRules(12));
            case 8:
                // Throws NullPointerException whenever this kind is invoked.
                throw null;
            case 9:
                Intrinsics.checkNotNullParameter((AnimatedScope) arg, "$this$composable");
                return Transitions.slideIn(new NavigationRules(12));
            case 10:
                Intrinsics.checkNotNullParameter((AnimatedScope) arg, "$this$composable");
                return Transitions.slideOut(new NavigationRules(12));
            case 11:
                Intrinsics.checkNotNullParameter((AnimatedScope) arg, "$this$composable");
                return Transitions.scaleIn(null, 0.9f, 5);
            case 12:
                Intrinsics.checkNotNullParameter((AnimatedScope) arg, "$this$composable");
                return Transitions.slideIn(new NavigationRules(12));
            case 13:
                Intrinsics.checkNotNullParameter((SectionScreen) arg, "$this$onNavigateAcmeWebView");
                return Unit.INSTANCE;
            case 14:
                NavArgumentBuilder scheduleArgumentBuilder = (NavArgumentBuilder) arg;
                Intrinsics.checkNotNullParameter(scheduleArgumentBuilder, "$this$navArgument");
                scheduleArgumentBuilder.type(CalendarNavigation.scheduleTypeNavType);
                return Unit.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter((AnimatedScope) arg, "$this$composable");
                return Transitions.slideOut(new NavigationRules(12));
            case 16:
                // Scales to 1.5625 on both axes around the center.
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) arg;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.setTransformOrigin(TransformOrigin.CENTER);
                graphicsLayerScope.setScaleX(1.5625f);
                graphicsLayerScope.setScaleY(1.5625f);
                return Unit.INSTANCE;
            case 17:
                Intrinsics.checkNotNullParameter((AnimatedScope) arg, "$this$composable");
                return Transitions.fadeIn();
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
                CalendarRepository calendarRepository = (CalendarRepository) arg;
                Intrinsics.checkNotNullParameter(calendarRepository, "$this$popUpTo");
                calendarRepository.inclusive = true;
                return Unit.INSTANCE;
        }
    }
}
