/*
 * Holds stateless one-argument lambdas for list indexing, schedule filtering and navigation setup,
 * with selector choosing which one invoke runs. Several branches configure the builder they
 * receive (argument type and nullability, single-top launch, inclusive pop-up) and return Unit.
 * The transition branches return an enter or exit transition for a composable destination. A few
 * return plain values: an index, a Boolean or the unchanged argument. No branch writes any state,
 * so one instance per selector can be reused.
 */
package app.feed;

import app.content.route.ContentDetailRoute;
import app.navigation2.SpotNavRoutes;
import java.util.Map;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import kotlin.jvm.functions.Function1;
import schedule.Schedule;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import app.transition.Transitions;
import kotlin.jvm.internal.Intrinsics;

//Synthesized functional adapter
public final class NavigationRules implements Function1 {
	/**
	 * Branch key. Values 0 to 17 have their own cases, and any other value returns true for a map
	 * entry.
	 */
	public final int selector;

    public NavigationRules(int selector) {
    	this.selector = selector;
    }

    @Override
    public Object invoke(Object o) {
    switch (this.selector) {
        case 0:
            LazyListItemInfo listContent = (LazyListItemInfo) o;
            // Maps a visible list item to its index, boxed as an Integer.
            return listContent.getIndex();
        case 1:
            Schedule schedule = (Schedule) o;
            Intrinsics.checkNotNullParameter(schedule, "it");
            // Keeps every schedule that is not an official event, and keeps an official event only
            // when isHomeDisplayable is true. For example, a user event passes, and an official
            // event whose isHomeDisplayable is false does not.
            return Boolean.valueOf(!(schedule instanceof Schedule.OfficialEvent) || ((Schedule.OfficialEvent) schedule).isHomeDisplayable());
        case 2:
            NavArgumentBuilder navArgumentScope = (NavArgumentBuilder) o;
            Intrinsics.checkNotNullParameter(navArgumentScope, "$this$navArgument");
            NavType navTypes = NavType.StringType;
            navArgumentScope.setType(navTypes);
            // Declares a required string argument that rejects null.
            navArgumentScope.setNullable(false);
            return Unit.INSTANCE;
        case 3:
            NavOptionsBuilder navigationScope = (NavOptionsBuilder) o;
            Intrinsics.checkNotNullParameter(navigationScope, "$this$navOptions");
            // Navigating to a destination that is already on top reuses it instead of stacking a
            // second copy.
            navigationScope.setLaunchSingleTop(true);
            return Unit.INSTANCE;
        case 4:
            AnimatedContentTransitionScope composableScope = (AnimatedContentTransitionScope) o;
            Intrinsics.checkNotNullParameter(composableScope, "$this$composable");
            // The destination gets no enter animation.
            return EnterTransition.Companion.getNone();
        case 5:
            PopUpToBuilder popUpToBuilder = (PopUpToBuilder) o;
            Intrinsics.checkNotNullParameter(popUpToBuilder, "$this$popUpTo");
            // An inclusive pop-up also removes the target destination itself from the back stack.
            popUpToBuilder.setInclusive(true);
            return Unit.INSTANCE;
        case 6:
            AnimatedContentTransitionScope composableScope2 = (AnimatedContentTransitionScope) o;
            Intrinsics.checkNotNullParameter(composableScope2, "$this$composable");
            // Cases 6, 7, 9 and 11 all return the same Transitions.fadeOut result.
            return Transitions.fadeOut();
        case 7:
            AnimatedContentTransitionScope composableScope3 = (AnimatedContentTransitionScope) o;
            Intrinsics.checkNotNullParameter(composableScope3, "$this$composable");
            return Transitions.fadeOut();
        case 8:
            AnimatedContentScope contentScope = (AnimatedContentScope) o;
            Intrinsics.checkNotNullParameter(contentScope, "<this>");
            // Only null-checks the scope; nothing else is done.
            return Unit.INSTANCE;
        case 9:
            AnimatedContentTransitionScope composableScope4 = (AnimatedContentTransitionScope) o;
            Intrinsics.checkNotNullParameter(composableScope4, "$this$composable");
            return Transitions.fadeOut();
        case 10:
            AnimatedContentTransitionScope composableScope5 = (AnimatedContentTransitionScope) o;
            Intrinsics.checkNotNullParameter(composableScope5, "$this$composable");
            // Cases 10, 13 and 14 all return Transitions.scaleIn with 0.9f.
            return Transitions.scaleIn(0.9f);
        case 11:
            AnimatedContentTransitionScope composableScope6 = (AnimatedContentTransitionScope) o;
            Intrinsics.checkNotNullParameter(composableScope6, "$this$composable");
            return Transitions.fadeOut();
        case 12:
            Integer num = (Integer) o;
            num.intValue();
            // Identity mapping that returns the same Integer. intValue only unboxes it, so a null
            // argument throws NullPointerException.
            return num;
        case 13:
            AnimatedContentTransitionScope composableScope7 = (AnimatedContentTransitionScope) o;
            Intrinsics.checkNotNullParameter(composableScope7, "$this$composable");
            return Transitions.scaleIn(0.9f);
        case 14:
            AnimatedContentTransitionScope composableScope8 = (AnimatedContentTransitionScope) o;
            Intrinsics.checkNotNullParameter(composableScope8, "$this$composable");
            return Transitions.scaleIn(0.9f);
        case 15:
            NavOptionsBuilder navigationScope2 = (NavOptionsBuilder) o;
            Intrinsics.checkNotNullParameter(navigationScope2, "$this$onNavigateBraneZa");
            SpotNavRoutes.SpotDetailRoute.INSTANCE.getClass();
            String pattern = SpotNavRoutes.SpotDetailRoute.route;
            NavConfigurator configurator = new NavConfigurator(16);
            // Pops back to the spot detail route pattern, with the pop-up options supplied by a
            // NavConfigurator built with selector 16.
            navigationScope2.popUpTo(pattern, configurator);
            return Unit.INSTANCE;
        case 16:
            NavArgumentBuilder navArgumentScope2 = (NavArgumentBuilder) o;
            Intrinsics.checkNotNullParameter(navArgumentScope2, "$this$navArgument");
            NavType navTypes2 = NavType.StringType;
            navArgumentScope2.setType(navTypes2);
            // Optional string argument: it accepts null, and null is also its default when the
            // argument is missing.
            navArgumentScope2.setNullable(true);
            navArgumentScope2.setDefaultValue(null);
            return Unit.INSTANCE;
        case 17:
            NavArgumentBuilder navArgumentScope3 = (NavArgumentBuilder) o;
            Intrinsics.checkNotNullParameter(navArgumentScope3, "$this$navArgument");
            ContentDetailRoute.INSTANCE.getClass();
            // The argument type is ContentDetailRoute's parcelable NavType. It is nullable, but
            // unlike case 16 no default value is set here.
            NavType navTypes3 = ContentDetailRoute.INSTANCE.getParcelableArg();
            navArgumentScope3.setType(navTypes3);
            navArgumentScope3.setNullable(true);
            return Unit.INSTANCE;
        default:
            Map.Entry entry = (Map.Entry) o;
            Intrinsics.checkNotNullParameter(entry, "it");
            // Accepts every map entry after the null check, so a filter that uses this branch
            // keeps all entries.
            return Boolean.TRUE;
    }
    }
}
