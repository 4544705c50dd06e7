/*
 * Another kind-indexed Function1 holder, where each kind is a separate callback for the navigation
 * graph or a view. Its bodies return enter and exit transitions, set single-top launching,
 * configure a required spot argument, list a license item's file names, or destroy a WebView.
 * Kinds that only perform an action return Unit.
 */
package app.home;

import androidx.compose.animation.AnimatedContentTransitionScope;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.feed.NavigationRules;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavOptionsBuilder;

import app.net.model.LicenseReportItem;

import android.webkit.WebView;

import kotlin.Unit;


import app.navigation2.SpotNavRoutes;

public final class NavGraphLambda2 implements Function1 {
    /**
     * Selects the branch; any value other than 0–10 runs the default Boolean sink.
     */
    public final int kind;

    public NavGraphLambda2(int kind) {
        this.kind = kind;
    }

    @Override // provider.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                // Kind 0 returns EnterTransition's none value, so this destination appears without
                // animation.
                return androidx.compose.animation.EnterTransition.Companion.getNone();
            case 1:
                NavOptionsBuilder sectionScreen = (NavOptionsBuilder) arg;
                Intrinsics.checkNotNullParameter(sectionScreen, "$this$navOptions");
                // Single-top launching avoids stacking a second copy of a destination that is
                // already on top.
                sectionScreen.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.fadeOut();
            case 3:
                // Kind 3 does no null check; a null argument fails inside getLicenseFileNames with
                // NullPointerException.
                return ((LicenseReportItem) arg).getLicenseFileNames();
            case 4:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.scaleIn(0.9f);
            case 5:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.fadeOut();
            case 6:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.scaleIn(0.9f);
            case 7:
                NavArgumentBuilder navArgumentBuilder = (NavArgumentBuilder) arg;
                Intrinsics.checkNotNullParameter(navArgumentBuilder, "$this$navArgument");
                navArgumentBuilder.setType(SpotNavRoutes.INSTANCE.getSpotArgType());
                // Required spot argument: it is not nullable and has no default value, so
                // navigation must supply it.
                navArgumentBuilder.setNullable(false);
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.scaleIn(0.9f);
            case 9:
                WebView webView = (WebView) arg;
                Intrinsics.checkNotNullParameter(webView, "webView");
                // Destroys the WebView it receives, so that view must not be used again after this
                // callback runs.
                webView.destroy();
                return Unit.INSTANCE;
            case 10:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.slideOutHorizontally(new NavigationRules(12));
            default:
                ((Boolean) arg).booleanValue();
                return Unit.INSTANCE;
        }
    }
}
