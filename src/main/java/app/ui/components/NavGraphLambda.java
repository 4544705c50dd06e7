/*
 * Single-argument function object holding only an index; each index is one fixed lambda used while
 * building a navigation graph: graphics-layer scaling, NavOptionsBuilder setup, enter and exit
 * transitions for composable destinations, argument types, and a zip-entry filter. Nothing else is
 * captured, so two instances with the same index behave identically.
 */
package app.ui.components;

import androidx.compose.animation.AnimatedContentTransitionScope;
import app.content.route.ContentDetailRoute;
import app.feed.NavigationRules;

public final class NavGraphLambda implements kotlin.jvm.functions.Function1 {
    public final int switchIndex;

    public NavGraphLambda(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke(Object arg1) {
        // Read on every call, although only indices 9 and 12 use it.
        androidx.navigation.NavType stringType = androidx.navigation.NavType.StringType;

        switch (switchIndex) {
            case 0: {
                androidx.compose.ui.graphics.GraphicsLayerScope scope = (androidx.compose.ui.graphics.GraphicsLayerScope) arg1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$graphicsLayer");

                // The fixed factor 0.78 goes to both scaleX and scaleY, around the centre.
                app.transition.GraphicsLayers.setTransformOrigin(scope, 0.5F, 0.5F);
                scope.setScaleX(0.78F);
                scope.setScaleY(0.78F);
                return kotlin.Unit.INSTANCE;
            }

            case 1: {
                // Only checks that the builder is non-null; every navigation option keeps its
                // default.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.navigation.NavOptionsBuilder) arg1, "<this>");
                return kotlin.Unit.INSTANCE;
            }

            case 2: {
                androidx.navigation.NavOptionsBuilder builder = (androidx.navigation.NavOptionsBuilder) arg1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$navigate");

                // A new NavigationRules(5) is built on each call and passed as the configuration
                // block for popping back to the "ip_select" route.
                NavigationRules rules = new NavigationRules(5);
                builder.popUpTo("ip_select", rules);
                return kotlin.Unit.INSTANCE;
            }

            // Indices 3, 4, 5 and 7 slide in horizontally, 8 and 10 slide out, and 6 and 11 fade
            // out; each slide gets its own new NavigationRules(12).
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg1, "$this$composable");
                return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));

            case 11:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg1, "$this$composable");
                return app.transition.Transitions.fadeOut();

            case 10:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg1, "$this$composable");
                return app.transition.Transitions.slideOutHorizontally(new NavigationRules(12));

            case 8:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg1, "$this$composable");
                return app.transition.Transitions.slideOutHorizontally(new NavigationRules(12));

            case 7:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg1, "$this$composable");
                return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));

            case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg1, "$this$composable");
                return app.transition.Transitions.fadeOut();

            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg1, "$this$composable");
                return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));

            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg1, "$this$composable");
                return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));

            // Indices 9 and 12 declare a plain string argument; index 13 instead uses
            // ContentDetailRoute's string-list type and accepts null.
            case 9: {
                androidx.navigation.NavArgumentBuilder builder = (androidx.navigation.NavArgumentBuilder) arg1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$navArgument");
                builder.setType(stringType);
                return kotlin.Unit.INSTANCE;
            }

            case 12: {
                androidx.navigation.NavArgumentBuilder builder = (androidx.navigation.NavArgumentBuilder) arg1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$navArgument");
                builder.setType(stringType);
                return kotlin.Unit.INSTANCE;
            }

            case 13: {
                androidx.navigation.NavArgumentBuilder builder = (androidx.navigation.NavArgumentBuilder) arg1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$navArgument");

                ContentDetailRoute route = ContentDetailRoute.INSTANCE;
                route.getClass();

                builder.setType(ContentDetailRoute.INSTANCE.getStringListArg());
                builder.setNullable(true);
                return kotlin.Unit.INSTANCE;
            }

            // Reached for any index below 0 or above 13.
            default: {
                okio.internal.ZipEntry entry = (okio.internal.ZipEntry) arg1;
                // The suffix test ignores case, so entries ending in .CLASS or .Class are excluded
                // too; the result is a Boolean, not kotlin.Unit.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, "entry");

                // okio's resource file system keeps every zip entry but class files.
                return !kotlin.text.StringsKt.endsWith(entry.getCanonicalPath().name(), ".class", true);
            }
        }
    }
}
