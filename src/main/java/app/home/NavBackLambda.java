/*
 * Groups many small single-argument callbacks into one Function1 class, where the kind number
 * given at construction picks which body invoke runs. The bodies configure navigation arguments,
 * popUpTo behaviour and NavOptions, unwrap a ContextWrapper, find a destination's parent, or build
 * enter and exit transitions through Transitions. Most bodies null-check their argument first and
 * then cast it to the type their caller passes; a mismatched argument fails with
 * ClassCastException. Bodies that only configure a builder return Unit; the others return the
 * computed value.
 */
package app.home;

import androidx.compose.animation.AnimatedContentTransitionScope;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.feed.NavigationRules;

import androidx.navigation.PopUpToBuilder;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptionsBuilder;

import android.content.Context;
import android.content.ContextWrapper;

import app.ui.NavGraphLambda;

import announcement.ui2.MethodMessage;

import kotlin.Unit;


public final class NavBackLambda implements Function1 {
    /**
     * Chooses the branch in invoke; any value without its own case falls to the default fade-out.
     */
    public final int kind;

    public NavBackLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // Optional argument of the home navigation type: it may be absent, and it defaults
                // to null.
                NavArgumentBuilder navArgumentBuilder = (NavArgumentBuilder) arg;
                Intrinsics.checkNotNullParameter(navArgumentBuilder, "$this$navArgument");
                navArgumentBuilder.setType(HomeNavigation.INSTANCE.getHomeNavType());
                navArgumentBuilder.setNullable(true);
                navArgumentBuilder.setDefaultValue(null);
                return Unit.INSTANCE;
            case 1:
                PopUpToBuilder calendarRepository = (PopUpToBuilder) arg;
                Intrinsics.checkNotNullParameter(calendarRepository, "$this$popUpTo");
                // Inclusive pop also removes the popUpTo target entry itself from the back stack.
                calendarRepository.setInclusive(true);
                return Unit.INSTANCE;
            case 2:
                Context context = (Context) arg;
                Intrinsics.checkNotNullParameter(context, "it");
                // Kinds 2 and 3 behave identically. Each peels one wrapper layer and returns null
                // for a Context that is not a ContextWrapper.
                if (context instanceof ContextWrapper) {
                    return ((ContextWrapper) context).getBaseContext();
                }
                return null;
            case 3:
                Context wrappedContext = (Context) arg;
                Intrinsics.checkNotNullParameter(wrappedContext, "it");
                if (wrappedContext instanceof ContextWrapper) {
                    return ((ContextWrapper) wrappedContext).getBaseContext();
                }
                return null;
            case 4:
                NavDestination navDestination = (NavDestination) arg;
                Intrinsics.checkNotNullParameter(navDestination, "it");
                // Returns the parent graph without the start-destination check used by the other
                // classes' kind 3.
                return navDestination.getParent();
            case 5:
                NavOptionsBuilder sectionScreen = (NavOptionsBuilder) arg;
                Intrinsics.checkNotNullParameter(sectionScreen, "$this$navigate");
                // Pops back to the "intro" route, and NavGraphLambda kind 6 configures that
                // popUpTo.
                sectionScreen.popUpTo("intro", new NavGraphLambda(6));
                return Unit.INSTANCE;
            case 6:
                // Kinds 6–10, 12, 13 and 15 follow this pattern: null-check the transition scope,
                // then return a scale-in to 0.9, a horizontal slide configured by NavigationRules
                // kind 12, or a fade-out.
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.scaleIn(0.9f);
            case 7:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));
            case 8:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.slideOutHorizontally(new NavigationRules(12));
            case 9:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.scaleIn(0.9f);
            case 10:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.slideOutHorizontally(new NavigationRules(12));
            case 11:
                // The message is only null-checked and ignored, so this predicate rejects every
                // message.
                Intrinsics.checkNotNullParameter((MethodMessage) arg, "<unused var>");
                return Boolean.FALSE;
            case 12:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));
            case 13:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.scaleIn(0.9f);
            case 14:
                PopUpToBuilder exclusiveRepository = (PopUpToBuilder) arg;
                Intrinsics.checkNotNullParameter(exclusiveRepository, "$this$popUpTo");
                // Exclusive pop keeps the target entry; NavigationLambda kind 12 uses this to keep
                // the spot detail screen on the stack.
                exclusiveRepository.setInclusive(false);
                return Unit.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));
            // Covers kind 16 and every other value outside 0–15, negatives included.
            default:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.fadeOut();
        }
    }
}
