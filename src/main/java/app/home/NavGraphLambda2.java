package app.home;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.feed.NavigationRules;

import androidx.navigation.NavArgumentBuilder;
import routing.SectionScreen;

import app.net.model.LicenseReportItem;

import android.webkit.WebView;

import kotlin.Unit;

import app.transition.AnimatedScope;
import app.transition.NoTransition;
import app.transition.Transitions;

import app.navigation2.SpotNavRoutes;

/**
 * Holds further navigation lambdas selected by kind, with numbering independent of the other
 * lambda classes.
 */
public final class NavGraphLambda2 implements Function1 {
    public final int kind;

    public NavGraphLambda2(int kind) {
        this.kind = kind;
    }

    @Override // provider.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((AnimatedScope) arg, "$this$composable");
                return NoTransition.INSTANCE;
            case 1:
                SectionScreen sectionScreen = (SectionScreen) arg;
                Intrinsics.checkNotNullParameter(sectionScreen, "$this$navOptions");
                // singleTop avoids stacking a second copy of a destination that is already on top.
                sectionScreen.singleTop = true;
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((AnimatedScope) arg, "$this$composable");
                return Transitions.fadeOut(null, 1);
            case 3:
                // Has no null check, so a null item throws NullPointerException.
                return ((LicenseReportItem) arg).licenseFileNames;
            case 4:
                Intrinsics.checkNotNullParameter((AnimatedScope) arg, "$this$composable");
                return Transitions.scaleIn(null, 0.9f, 5);
            case 5:
                Intrinsics.checkNotNullParameter((AnimatedScope) arg, "$this$composable");
                return Transitions.fadeIn();
            case 6:
                Intrinsics.checkNotNullParameter((AnimatedScope) arg, "$this$composable");
                return Transitions.scaleIn(null, 0.9f, 5);
            case 7:
                NavArgumentBuilder navArgumentBuilder = (NavArgumentBuilder) arg;
                Intrinsics.checkNotNullParameter(navArgumentBuilder, "$this$navArgument");
                // The spot argument is required, so a null value is rejected.
                navArgumentBuilder.type(SpotNavRoutes.spotArgType);
                navArgumentBuilder.argument.nullable = false;
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter((AnimatedScope) arg, "$this$composable");
                return Transitions.scaleIn(null, 0.9f, 5);
            case 9:
                WebView webView = (WebView) arg;
                Intrinsics.checkNotNullParameter(webView, "webView");
                // Destroys the WebView. The view must not be used afterwards.
                webView.destroy();
                return Unit.INSTANCE;
            case 10:
                Intrinsics.checkNotNullParameter((AnimatedScope) arg, "$this$composable");
                return Transitions.slideIn(new NavigationRules(12));
            default:
                ((Boolean) arg).booleanValue();
                return Unit.INSTANCE;
        }
    }
}
