package app.home;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import app.calendar.navigation.CalendarNavigation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Transition and argument lambdas of the main graph selected by kind (the kinds AppNavGraph builds).
 * Like the other destinations, a screen enters sliding in, is covered fading out, comes back scaling
 * in and leaves sliding out.
 */
public final class NavDestinationLambda implements Function1 {
    /** A full width or height: the screen slides by its whole size. */
    private static final Function1<Integer, Integer> FULL_SIZE = size -> size;

    public final int kind;

    public NavDestinationLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 4:
                // The web view enters from below, so it also leaves downwards.
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.slideOutVertically(FULL_SIZE);
            case 9:
            case 13:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.slideInHorizontally(FULL_SIZE);
            case 10:
            case 14:
            case 18:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.fadeOut();
            case 16: {
                // spot_id is a query argument of the sound check-in route, so it may be absent.
                NavArgumentBuilder builder = (NavArgumentBuilder) arg;
                Intrinsics.checkNotNullParameter(builder, "$this$navArgument");
                builder.setType(NavType.StringType);
                builder.setNullable(true);
                builder.setDefaultValue(null);
                return Unit.INSTANCE;
            }
            case 17: {
                // target_schedule arrives as a Parcelable in a bundle or as JSON text from a deep link.
                NavArgumentBuilder builder = (NavArgumentBuilder) arg;
                Intrinsics.checkNotNullParameter(builder, "$this$navArgument");
                builder.setType(CalendarNavigation.Detail.scheduleNavType);
                builder.setNullable(true);
                return Unit.INSTANCE;
            }
            default:
                // Kinds 8, 15 and 20: leaving a screen by back.
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
                return app.transition.Transitions.slideOutHorizontally(FULL_SIZE);
        }
    }
}
