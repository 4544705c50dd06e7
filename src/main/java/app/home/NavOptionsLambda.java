/*
 * A kind-indexed Function1 whose branches serve as small navigation and UI callbacks. They
 * configure string and schedule arguments, test for null, find the parent graph that starts at a
 * destination, build transitions, scale a graphics layer, copy a list of pairs into a
 * SnapshotStateMap, and set inclusive popping. invoke runs only the branch chosen by kind, casting
 * the argument to the type that branch expects. Builder-configuring branches return Unit and the
 * others return their computed value.
 */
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

import kotlin.collections.MapsKt;

import androidx.compose.runtime.snapshots.SnapshotStateMap;


import androidx.compose.ui.graphics.GraphicsLayerScope;

import app.calendar.navigation.CalendarNavigation;

public final class NavOptionsLambda implements Function1 {
    /**
     * Picks the branch; kinds 19 and above, and negative values, take the default inclusive pop.
     */
    public final int kind;

    public NavOptionsLambda(int kind) {
        this.kind = kind;
    }

    @Override // provider.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // Optional string argument: it may be null and defaults to null.
                NavArgumentBuilder navArgumentBuilder = (NavArgumentBuilder) arg;
                Intrinsics.checkNotNullParameter(navArgumentBuilder, "$this$navArgument");
                navArgumentBuilder.setType(NavType.StringType);
                navArgumentBuilder.setNullable(true);
                navArgumentBuilder.setDefaultValue(null);
                return Unit.INSTANCE;
            case 1:
                // Returns a boxed Boolean that is true exactly when the argument is null.
                return arg == null;
            case 2:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.scaleIn(0.9f);
            case 3:
                NavDestination navDestination = (NavDestination) arg;
                Intrinsics.checkNotNullParameter(navDestination, "destination");
                // Example: a destination with id 7 whose parent's start destination id is 7 yields
                // the parent; if the start id were 9 it would yield null.
                androidx.navigation.NavGraph parent = navDestination.getParent();
                // Returns the parent graph only when this destination is its start destination,
                // and null otherwise.
                return parent == null || parent.getStartDestinationId() != navDestination.getId() ? null : parent;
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
                // Kind 8 raises NullPointerException whenever it is invoked, whatever the
                // argument.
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
                // Kind 13 only null-checks the builder and leaves its navigation options
                // unchanged.
                Intrinsics.checkNotNullParameter((NavOptionsBuilder) arg, "$this$onNavigateAcmeWebView");
                return Unit.INSTANCE;
            case 14:
                NavArgumentBuilder scheduleArgumentBuilder = (NavArgumentBuilder) arg;
                Intrinsics.checkNotNullParameter(scheduleArgumentBuilder, "$this$navArgument");
                // Kind 14 sets only the schedule type, leaving nullability and the default value
                // at whatever the builder already has.
                scheduleArgumentBuilder.setType(CalendarNavigation.scheduleTypeNavType);
                return Unit.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));
            case 16:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) arg;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                // Keeps the pivot at the layer's center, so the scale below grows it equally in
                // every direction.
                app.transition.GraphicsLayers.setTransformOrigin(graphicsLayerScope, 0.5f, 0.5f);
                // 1.5625 equals 1.25 squared, so the layer is drawn at 156.25% of its size on both
                // axes.
                graphicsLayerScope.setScaleX(1.5625f);
                graphicsLayerScope.setScaleY(1.5625f);
                return Unit.INSTANCE;
            case 17:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.fadeOut();
            case 18:
                // Expects a list of Kotlin Pair elements; when a key repeats, toMap keeps the
                // value from the later pair.
                List list = (List) arg;
                Intrinsics.checkNotNullParameter(list, "it");
                // Fills a fresh snapshot state map with the map that toMap builds from the list of pairs.
                SnapshotStateMap notificationSettingsViewModel = new SnapshotStateMap<>();
                notificationSettingsViewModel.putAll(MapsKt.toMap(list));
                return notificationSettingsViewModel;
            default:
                // Inclusive pop also removes the popUpTo target entry itself.
                PopUpToBuilder calendarRepository = (PopUpToBuilder) arg;
                Intrinsics.checkNotNullParameter(calendarRepository, "$this$popUpTo");
                calendarRepository.setInclusive(true);
                return Unit.INSTANCE;
        }
    }
}
