/*
 * Implements one-argument callbacks selected by kind. Most kinds build enter or exit transitions
 * for navigation destinations. The others create an animatable, supply empty preferences after a
 * corruption error, set a navigation argument type, or do nothing. Several kinds give the same
 * result: 2, 7 and 13 all return fadeOut, and 6, 8, 9 and 14 all return scaleIn(0.9f). Callers
 * that use them differ only in the number they pass.
 */
package app.ui.components;

import androidx.compose.animation.AnimatedContentTransitionScope;
import android.net.Uri;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.VectorConvertersKt;
import app.feed.NavigationRules;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.datastore.core.CorruptionException;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.TextLayoutResult;

import java.util.Map;

/**
 * A lambda implementation.
 */
public final class NavLambdaSwitch implements Function1 {
    /**
     * Values 0 to 17 map to their own case. Any other value treats the argument as a Map and only
     * checks that it is non-null.
     */
    public final int kind;

    public NavLambdaSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                Float it = (Float) arg;
                // getClass() forces a null check. The Animatable starts at the given float, uses
                // the float vector converter, has no visibility threshold and carries the label
                // Animatable.
                it.getClass();
                return new ExpandableAnimatable(new Animatable<Float, AnimationVector1D>(it, VectorConvertersKt.getVectorConverter(kotlin.jvm.internal.FloatCompanionObject.INSTANCE), null, "Animatable"));
            case 1:
                // Kinds 1, 12 and the default do nothing beyond checking that the argument is
                // non-null, and they return Unit.
                Intrinsics.checkNotNullParameter((TextLayoutResult) arg, "it");
                return Unit.INSTANCE;
            case 2: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) arg;
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                return app.transition.Transitions.fadeOut();
            }
            case 3: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) arg;
                // Unlike the other transition cases, this one has no receiver check. tween(700, 0,
                // ...) means 700 milliseconds with no delay and fast-out-slow-in easing.
                return app.transition.Transitions.slideInHorizontally(AnimationSpecKt.tween(700, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing()));
            }
            case 4:
                Intrinsics.checkNotNullParameter((CorruptionException) arg, "it");
                // Any corruption error yields a new, empty preferences object, so the stored
                // values are dropped and the error is not rethrown.
                return new MutablePreferences(new java.util.LinkedHashMap(), true);
            case 5: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) arg;
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                // Kinds 5 and 16 return no enter transition at all.
                return androidx.compose.animation.EnterTransition.Companion.getNone();
            }
            case 6: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) arg;
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                // Kinds 6, 8, 9 and 14 all scale in from 0.9 through the shared Transitions
                // helper.
                return app.transition.Transitions.scaleIn(0.9f);
            }
            case 7: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) arg;
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                return app.transition.Transitions.fadeOut();
            }
            case 8: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) arg;
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                return app.transition.Transitions.scaleIn(0.9f);
            }
            case 9: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) arg;
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                return app.transition.Transitions.scaleIn(0.9f);
            }
            case 10: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) arg;
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                // Kinds 10 and 11 slide out with a NavigationRules built from 12. Kind 17 slides
                // in with the same rule.
                return app.transition.Transitions.slideOutHorizontally(new NavigationRules(12));
            }
            case 11: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) arg;
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                return app.transition.Transitions.slideOutHorizontally(new NavigationRules(12));
            }
            case 12:
                Intrinsics.checkNotNullParameter((Uri) arg, "it");
                return Unit.INSTANCE;
            case 13: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) arg;
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                return app.transition.Transitions.fadeOut();
            }
            case 14: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) arg;
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                return app.transition.Transitions.scaleIn(0.9f);
            }
            case 15:
                NavArgumentBuilder navArgument = (NavArgumentBuilder) arg;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                // Declares the navigation argument's type as a string.
                navArgument.setType(NavType.StringType);
                return Unit.INSTANCE;
            case 16: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) arg;
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                return androidx.compose.animation.EnterTransition.Companion.getNone();
            }
            case 17: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) arg;
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));
            }
            default:
                Intrinsics.checkNotNullParameter((Map) arg, "it");
                return Unit.INSTANCE;
        }
    }
}
