/*
 * Packs seventeen one-argument functions into one class, picked by the variant given to the
 * constructor. Most cases check their argument and return an enter or exit transition. Case 0 only
 * checks an ActivityResult, case 3 collects integers from SQL rows into a set, case 6 wraps a
 * Float in NestedScrollState, and case 15 scales a graphics layer.
 */
package app.ui.components;

import androidx.compose.animation.AnimatedContentTransitionScope;
import app.account2.NestedScrollState;
import app.feed.NavigationRules;

public final class NavGraphBuilderLambda implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction, so every call of invoke on one instance takes the same branch.
     */
    public final int variant;

    public NavGraphBuilderLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object navEnter) {
        switch (variant) {
            case 0:
                // Does nothing but throw if the result is null, then returns Unit.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.activity.result.ActivityResult) navEnter, "it");
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) navEnter, "$this$composable");
                return app.transition.Transitions.slideInVertically(new NavigationRules(12));
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) navEnter, "$this$composable");
                // Returns the library's empty enter transition, so no enter animation plays.
                return androidx.compose.animation.EnterTransition.Companion.getNone();
            case 3:
                androidx.sqlite.SQLiteStatement statement = (androidx.sqlite.SQLiteStatement) navEnter;
                java.util.Set ids = kotlin.collections.SetsKt.createSetBuilder();
                // Reads column 0 of each row until step() returns false. The long is cut to its
                // low 32 bits, so 4294967297 becomes 1, and equal ids collapse into one set entry.
                while (statement.step()) {
                    ids.add((int) statement.getLong(0));
                }
                return kotlin.collections.SetsKt.build(ids);
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) navEnter, "$this$composable");
                // Variants 4, 7, 8 and 12 return the same app.transition.Transitions.fadeOut() result. Keep the numbers
                // distinct anyway, because callers select by number.
                return app.transition.Transitions.fadeOut();
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) navEnter, "$this$composable");
                // Each slide case builds a new NavigationRules(12) on every call rather than
                // sharing one.
                return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));
            case 6:
                Float in = (Float) navEnter;
                return new NestedScrollState(in);
            case 7:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) navEnter, "$this$composable");
                return app.transition.Transitions.fadeOut();
            case 8:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) navEnter, "$this$composable");
                return app.transition.Transitions.fadeOut();
            case 9:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) navEnter, "$this$composable");
                // Variants 9 and 10 give the same scaleIn(0.9f). In the same way, 5 and 11 give
                // the same horizontal slide, and 2 and 14 the same empty enter transition.
                return app.transition.Transitions.scaleIn(0.9f);
            case 10:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) navEnter, "$this$composable");
                return app.transition.Transitions.scaleIn(0.9f);
            case 11:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) navEnter, "$this$composable");
                return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));
            case 12:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) navEnter, "$this$composable");
                return app.transition.Transitions.fadeOut();
            case 13:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) navEnter, "$this$composable");
                return app.transition.Transitions.slideOutHorizontally(new NavigationRules(12));
            case 14:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) navEnter, "$this$composable");
                return androidx.compose.animation.EnterTransition.Companion.getNone();
            case 15:
                androidx.compose.ui.graphics.GraphicsLayerScope layer = (androidx.compose.ui.graphics.GraphicsLayerScope) navEnter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                // Unlike the transition cases, this one changes the layer in place and returns
                // Unit; the origin is set before the scale.
                app.transition.GraphicsLayers.setTransformOrigin(layer, 0.5F, 0.5F);
                // The same factor, 1.3125 (21/16), goes to both scaleX and scaleY.
                layer.setScaleX(1.3125F);
                layer.setScaleY(1.3125F);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) navEnter, "$this$composable");
                // Any variant above 15, and any negative one, lands here.
                return app.transition.Transitions.slideOutVertically(new NavigationRules(12));
        }
    }
}
