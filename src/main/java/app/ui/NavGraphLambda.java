/*
 * Holds one-argument callbacks used while building navigation and UI: argument setup, back-stack
 * options, screen enter and exit transitions, start-node lookup, a content clip, a view model
 * factory, a bottom bar lookup and Json settings. The constructor fixes the case index, and invoke
 * casts its argument to the type that case expects, so a mismatched argument raises
 * ClassCastException. Setup cases change their receiver and return Unit; the others return the
 * value they build. No state is kept between calls.
 */
package app.ui;

import androidx.compose.animation.AnimatedContentTransitionScope;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import app.transition.Transitions;


import app.feed.NavigationRules;
import app.nav.BottomBarItem;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;


import java.util.Iterator;

import kotlin.Unit;

import androidx.navigation.NavGraph;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavDestination;
import androidx.navigation.NavType;
import androidx.navigation.PopUpToBuilder;


import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

import androidx.lifecycle.viewmodel.CreationExtras;

// Function1 lambdas shared by several screens, selected by case index.
public final class NavGraphLambda implements Function1 {
    /**
     * Indexes 0 to 15 choose a case; any other value runs the Json setup branch.
     */
    public final int caseIndex;

    public NavGraphLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object argument) {
        // Every case reads only its argument and this index, so one instance can be reused for
        // repeated calls.
        switch (this.caseIndex) {
            case 0: {
                // Identity: the bounds come back unchanged. (Their type is an unnamed, obfuscated
                // one, so the argument is returned as it is.)
                return argument;
            }
            case 1: {
                NavArgumentBuilder builder = (NavArgumentBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$navArgument");
                // The navigation argument becomes a Boolean that is false when the caller does not
                // pass it.
                builder.setType(NavType.BoolType);
                builder.setDefaultValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 2: {
                ContentDrawScope drawScope = (ContentDrawScope) argument;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
                // Clip away everything drawn above the top edge; the clip is undone after the
                // content is drawn, even if drawContent throws.
                app.transition.ContentClips.drawContentClippedToTop(drawScope);
                return Unit.INSTANCE;
            }
            case 3: {
                NavDestination route = (NavDestination) argument;
                Intrinsics.checkNotNullParameter(route, "it");
                NavDestination startRoute;
                // Only a NavGraph can resolve its start node. Any other destination gives null.
                if (route instanceof NavGraph) {
                    NavGraph serializer = (NavGraph) route;
                    // findNode can also return null when no node has the start id.
                    startRoute = serializer.findNode(serializer.getStartDestinationId());
                } else {
                    startRoute = null;
                }
                return startRoute;
            }
            case 4: {
                CreationExtras extras = (CreationExtras) argument;
                // The same navigation view model over a SavedStateHandle that ScreenBuilder(2) makes.
                return new app.braneza.ScreenBuilder(2).invoke(extras);
            }
            case 5:
                // Fade in over 700 ms with no delay, using fast-out-slow-in easing.
                return Transitions.fadeIn(AnimationSpecKt.tween(700, 0, EasingKt.getFastOutSlowInEasing()));
            case 6: {
                PopUpToBuilder popUpTo = (PopUpToBuilder) argument;
                Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                // Inclusive: the popUpTo destination itself is removed, not only the entries above
                // it.
                popUpTo.setInclusive(true);
                return Unit.INSTANCE;
            }
            case 7:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                // This screen appears with no enter animation.
                return androidx.compose.animation.EnterTransition.Companion.getNone();
            case 8:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                // Cases 8, 10 and 12 give the same horizontal slide-in, each built with a new
                // NavigationRules(12).
                return Transitions.slideInHorizontally(new NavigationRules(12));
            case 9:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                // Cases 9, 11 and 13 share this same fade-out exit.
                return Transitions.fadeOut();
            case 10:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                return Transitions.slideInHorizontally(new NavigationRules(12));
            case 11:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                return Transitions.fadeOut();
            case 12:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                return Transitions.slideInHorizontally(new NavigationRules(12));
            case 13:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                return Transitions.fadeOut();
            case 14: {
                // Looks up the bottom bar item by id, falling back to HOME.
                int id = (Integer) argument;
                // The first entry in getEntries order whose getIndex equals id wins; for example,
                // if no entry has index 7, passing 7 returns HomeTab. A null argument fails on
                // unboxing before the search starts.
                Iterator<BottomBarItem> iterator = BottomBarItem.getEntries().iterator();
                BottomBarItem found = null;
                while (iterator.hasNext()) {
                    BottomBarItem element = iterator.next();
                    if (element.getIndex() == id) {
                        found = element;
                        break;
                    }
                }
                if (found != null) {
                    return found;
                }
                return BottomBarItem.HomeTab;
            }
            case 15:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                // Exit transition built with a target scale of 0.9.
                return Transitions.scaleOut(0.9f);
            default: {
                JsonBuilder builder = (JsonBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                // Lenient mode lets the Json instance accept relaxed input such as unquoted keys
                // and string values.
                builder.setLenient(true);
                return Unit.INSTANCE;
            }
        }
    }
}
