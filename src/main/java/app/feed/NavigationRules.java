package app.feed;

import app.content.route.ContentDetailRoute;
import app.navigation2.SpotNavRoutes;
import entries.Entry;
import kotlin.Unit;
import lazylist.ListContent;
import nav.NavArgumentScope;
import androidx.navigation.NavType;
import nav.NavigationScope;
import nav.PopUpToBuilder;
import kotlin.jvm.functions.Function1;
import schedule.Schedule;
import scopes.ContentScope;
import transitions.ComposableScope;
import transitions.NoTransition;
import transitions.TransitionSpecs;
import kotlin.jvm.internal.Intrinsics;

//Synthesized functional adapter
public final class NavigationRules implements Function1 {
	public final int selector;

    public NavigationRules(int selector) {
    	this.selector = selector;
    }

    @Override
    public Object invoke(Object o) {
    // These rules are stateless and chosen by selector. The argument type differs per case, and a
    // wrong type throws ClassCastException.
    switch (this.selector) {
        case 0:
            ListContent listContent = (ListContent) o;
            return listContent.getIndex();
        case 1:
            Schedule schedule = (Schedule) o;
            Intrinsics.checkNotNullParameter(schedule, "it");
            // Only official events can be hidden by their visible flag. Every other schedule kind
            // always passes.
            return Boolean.valueOf(!(schedule instanceof Schedule.OfficialEvent) || ((Schedule.OfficialEvent) schedule).visible);
        case 2:
            NavArgumentScope navArgumentScope = (NavArgumentScope) o;
            Intrinsics.checkNotNullParameter(navArgumentScope, "$this$navArgument");
            NavType navTypes = NavType.STRING;
            navArgumentScope.setType(navTypes);
            // A required string argument that may not be null.
            navArgumentScope.argument.nullable = false;
            return Unit.INSTANCE;
        case 3:
            NavigationScope navigationScope = (NavigationScope) o;
            Intrinsics.checkNotNullParameter(navigationScope, "$this$navOptions");
            navigationScope.launchSingleTop = true;
            return Unit.INSTANCE;
        case 4:
            ComposableScope composableScope = (ComposableScope) o;
            Intrinsics.checkNotNullParameter(composableScope, "$this$composable");
            return NoTransition.instance;
        case 5:
            PopUpToBuilder popUpToBuilder = (PopUpToBuilder) o;
            Intrinsics.checkNotNullParameter(popUpToBuilder, "$this$popUpTo");
            // Inclusive, so the popUpTo destination itself is removed as well.
            popUpToBuilder.inclusive = true;
            return Unit.INSTANCE;
        case 6:
            ComposableScope composableScope2 = (ComposableScope) o;
            Intrinsics.checkNotNullParameter(composableScope2, "$this$composable");
            return TransitionSpecs.defaultTransition();
        case 7:
            ComposableScope composableScope3 = (ComposableScope) o;
            Intrinsics.checkNotNullParameter(composableScope3, "$this$composable");
            return TransitionSpecs.defaultTransition();
        case 8:
            ContentScope contentScope = (ContentScope) o;
            // Does nothing beyond the null check.
            Intrinsics.checkNotNullParameter(contentScope, "<this>");
            return Unit.INSTANCE;
        case 9:
            ComposableScope composableScope4 = (ComposableScope) o;
            Intrinsics.checkNotNullParameter(composableScope4, "$this$composable");
            return TransitionSpecs.defaultTransition();
        case 10:
            ComposableScope composableScope5 = (ComposableScope) o;
            Intrinsics.checkNotNullParameter(composableScope5, "$this$composable");
            // Cases 10, 13 and 14 return the same scale transition with 0.9f. Change them together
            // to keep screens consistent.
            return TransitionSpecs.scaleTransition(null, 0.9f, 5);
        case 11:
            ComposableScope composableScope6 = (ComposableScope) o;
            Intrinsics.checkNotNullParameter(composableScope6, "$this$composable");
            return TransitionSpecs.defaultTransition();
        case 12:
            Integer num = (Integer) o;
            // intValue() only forces a NullPointerException on null. The same Integer is returned.
            num.intValue();
            return num;
        case 13:
            ComposableScope composableScope7 = (ComposableScope) o;
            Intrinsics.checkNotNullParameter(composableScope7, "$this$composable");
            return TransitionSpecs.scaleTransition(null, 0.9f, 5);
        case 14:
            ComposableScope composableScope8 = (ComposableScope) o;
            Intrinsics.checkNotNullParameter(composableScope8, "$this$composable");
            return TransitionSpecs.scaleTransition(null, 0.9f, 5);
        case 15:
            NavigationScope navigationScope2 = (NavigationScope) o;
            Intrinsics.checkNotNullParameter(navigationScope2, "$this$onNavigateBraneZa");
            SpotNavRoutes.SpotDetailRoute.instance.getClass();
            String pattern = SpotNavRoutes.SpotDetailRoute.route;
            // Pops back to the spot detail route, with the pop options set by a NavConfigurator
            // built with 16.
            NavConfigurator configurator = new NavConfigurator(16);
            navigationScope2.popUpTo(pattern, configurator);
            return Unit.INSTANCE;
        case 16:
            NavArgumentScope navArgumentScope2 = (NavArgumentScope) o;
            Intrinsics.checkNotNullParameter(navArgumentScope2, "$this$navArgument");
            NavType navTypes2 = NavType.STRING;
            navArgumentScope2.setType(navTypes2);
            // An optional string argument that is nullable and defaults to null when absent.
            navArgumentScope2.argument.nullable = true;
            navArgumentScope2.setDefaultValue(null);
            return Unit.INSTANCE;
        case 17:
            NavArgumentScope navArgumentScope3 = (NavArgumentScope) o;
            Intrinsics.checkNotNullParameter(navArgumentScope3, "$this$navArgument");
            ContentDetailRoute.INSTANCE.getClass();
            NavType navTypes3 = ContentDetailRoute.parcelableArg;
            navArgumentScope3.setType(navTypes3);
            // A nullable parcelable argument with no default value set.
            navArgumentScope3.argument.nullable = true;
            return Unit.INSTANCE;
        default:
            Entry entry = (Entry) o;
            Intrinsics.checkNotNullParameter(entry, "it");
            // Accepts every entry.
            return Boolean.TRUE;
    }
    }
}
