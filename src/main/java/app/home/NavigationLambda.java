/*
 * A kind-indexed Function1 that supplies callbacks for navigation and media views. Depending on
 * kind it configures optional, required or plain string arguments, finds the parent graph that
 * starts at a destination, returns transitions, detaches a player from a PlayerView, destroys a
 * WebView, or sets a popUpTo to the spot detail route. Several kinds return the same transitions
 * as branches in the other home lambda classes. Branches that only act return Unit.
 */
package app.home;

import androidx.compose.animation.AnimatedContentTransitionScope;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.feed.NavigationRules;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavType;
import androidx.navigation.NavOptionsBuilder;

import android.webkit.WebView;

import androidx.media3.ui.PlayerView;

import kotlin.Unit;


import app.navigation2.SpotNavRoutes;


public final class NavigationLambda implements Function1 {
    /**
     * Chooses the branch in invoke; any value other than 0–15 gives the default horizontal
     * slide-in.
     */
    public final int kind;

    public NavigationLambda(int kind) {
        this.kind = kind;
    }

    @Override // provider.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // Optional string argument: it is nullable and defaults to null.
                NavArgumentBuilder navArgumentBuilder = (NavArgumentBuilder) arg;
                Intrinsics.checkNotNullParameter(navArgumentBuilder, "$this$navArgument");
                navArgumentBuilder.setType(NavType.StringType);
                navArgumentBuilder.setNullable(true);
                navArgumentBuilder.setDefaultValue(null);
                return Unit.INSTANCE;
            case 1:
                // The argument's type is an unnamed (obfuscated) one; only its presence is checked.
                Intrinsics.checkNotNullParameter(arg, "it");
                return Unit.INSTANCE;
            case 2:
                PlayerView playerView = (PlayerView) arg;
                Intrinsics.checkNotNullParameter(playerView, "it");
                // Detaching the player leaves the view without a player, so it stops showing or
                // controlling playback.
                playerView.setPlayer(null);
                return Unit.INSTANCE;
            case 3:
                NavDestination navDestination = (NavDestination) arg;
                // Same rule as NavOptionsLambda kind 3: it returns the parent only when this
                // destination is that parent's start destination, and otherwise null.
                Intrinsics.checkNotNullParameter(navDestination, "destination");
                androidx.navigation.NavGraph parent = navDestination.getParent();
                // Returns the parent graph only when this destination is its start destination,
                // and null otherwise.
                return parent == null || parent.getStartDestinationId() != navDestination.getId() ? null : parent;
            case 4:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.fadeOut();
            case 5:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));
            case 6:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.scaleIn(0.9f);
            case 7:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.fadeOut();
            case 8:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.scaleIn(0.9f);
            case 9:
                // The receiver's type is an unnamed (obfuscated) one; only its presence is checked.
                Intrinsics.checkNotNullParameter(arg, "<this>");
                return Unit.INSTANCE;
            case 10:
                // Required string argument: it is not nullable and has no default, so the route
                // must supply a value.
                NavArgumentBuilder requiredArgumentBuilder = (NavArgumentBuilder) arg;
                Intrinsics.checkNotNullParameter(requiredArgumentBuilder, "$this$navArgument");
                requiredArgumentBuilder.setType(NavType.StringType);
                requiredArgumentBuilder.setNullable(false);
                return Unit.INSTANCE;
            case 11:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.fadeOut();
            case 12:
                NavOptionsBuilder sectionScreen = (NavOptionsBuilder) arg;
                Intrinsics.checkNotNullParameter(sectionScreen, "$this$onNavigateAcmeWebView");
                SpotNavRoutes.SpotDetailRoute.INSTANCE.getClass();
                // NavBackLambda kind 14 makes this pop exclusive, so entries above the spot detail
                // route are removed while the detail screen itself stays.
                sectionScreen.popUpTo(SpotNavRoutes.SpotDetailRoute.route, new NavBackLambda(14));
                return Unit.INSTANCE;
            case 13:
                NavArgumentBuilder stringArgumentBuilder = (NavArgumentBuilder) arg;
                Intrinsics.checkNotNullParameter(stringArgumentBuilder, "$this$navArgument");
                // Kind 13 sets only the type; nullability and the default value are left unset.
                stringArgumentBuilder.setType(NavType.StringType);
                return Unit.INSTANCE;
            case 14:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.scaleIn(0.9f);
            case 15:
                WebView webView = (WebView) arg;
                Intrinsics.checkNotNullParameter(webView, "webView");
                // Destroys the WebView it receives, so that view must not be used again after this
                // callback runs.
                webView.destroy();
                return Unit.INSTANCE;
            default:
                // Reached by every kind without its own case, including negative values.
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));
        }
    }
}
