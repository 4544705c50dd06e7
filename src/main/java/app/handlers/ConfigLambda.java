/*
 * Holds seventeen argument-only callbacks used as navigation-argument, transition, JSON, placement
 * and view-creation blocks. No capture is stored, so a branch's result depends only on its
 * argument. Kinds 0 to 15 each have a case, and every other kind creates a PlayerView from the
 * given Context. Builder branches change their receiver and return Unit. Transition branches
 * return an enter or exit transition, and kind 7 returns a formatted string.
 */
package app.handlers;

import androidx.compose.animation.AnimatedContentTransitionScope;
import kotlin.jvm.internal.Intrinsics;

import app.feed.NavigationRules;

import androidx.compose.ui.layout.Placeable;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

import android.content.Context;

import androidx.media3.ui.PlayerView;

import java.util.Map;

import kotlin.Unit;


import app.content.route.ContentCategory;

import app.navigation2.SpotNavRoutes;

import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.json.internal.StringOpsKt;

/**
 * Function1 whose behaviour is selected by {@code kind}.
 */
public final class ConfigLambda implements kotlin.jvm.functions.Function1 {
    /**
     * This is the only state in the class. Values above 15, and negative values, select the
     * default branch.
     */
    public final int kind;

    public ConfigLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:{
                // Places no child. The scope is cast and then left untouched.
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) p0;
                return Unit.INSTANCE;
            }
            case 1:{
                NavArgumentBuilder $this$navArgument = (NavArgumentBuilder) p0;
                Intrinsics.checkNotNullParameter($this$navArgument, "$this$navArgument");
                // Declares a non-nullable boolean argument with a default of false, so a
                // navigation call may leave it out.
                $this$navArgument.setType(NavType.BoolType);
                $this$navArgument.setNullable(false);
                $this$navArgument.setDefaultValue(false);
                return Unit.INSTANCE;
            }
            case 2:{
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) p0, "$this$composable");
                // This destination has no enter animation. Kind 14 returns the same value.
                return androidx.compose.animation.EnterTransition.Companion.getNone();
            }
            case 3:{
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) p0, "$this$composable");
                // Kinds 3, 4, 5 and 8 build the same horizontal slide-out, each from a
                // NavigationRules built with 12. Kinds 9 and 10 build the matching slide-in.
                return app.transition.Transitions.slideOutHorizontally(new NavigationRules(12));
            }
            case 4:{
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) p0, "$this$composable");
                return app.transition.Transitions.slideOutHorizontally(new NavigationRules(12));
            }
            case 5:{
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) p0, "$this$composable");
                return app.transition.Transitions.slideOutHorizontally(new NavigationRules(12));
            }
            case 6:{
                JsonBuilder $this$Json = (JsonBuilder) p0;
                Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
                // Lenient mode lets this Json instance accept input that strict parsing rejects,
                // such as unquoted keys and string values.
                $this$Json.setLenient(true);
                return Unit.INSTANCE;
            }
            case 7:{
                Map.Entry<String, JsonElement> entry = (Map.Entry) p0;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String key = entry.getKey();
                JsonElement value = entry.getValue();

                // Writes one object entry as an escaped, quoted key, then a colon, then the
                // element's own string form. For example, key a with the number 1 gives "a":1.
                StringBuilder builder = new StringBuilder();
                StringOpsKt.printQuoted(builder, key);
                String content = builder.append(':').append(value).toString();

                Intrinsics.checkNotNullExpressionValue(content, "toString(...)");
                return content;
            }
            case 8:{
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) p0, "$this$composable");
                return app.transition.Transitions.slideOutHorizontally(new NavigationRules(12));
            }
            case 9:{
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) p0, "$this$composable");
                return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));
            }
            case 10:{
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) p0, "$this$composable");
                return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));
            }
            case 11:{
                // Kind 11 marks the spot argument non-nullable, while kind 12 sets the same type
                // but leaves nullability at the builder's default.
                NavArgumentBuilder $this$navArgument_0 = (NavArgumentBuilder) p0;
                Intrinsics.checkNotNullParameter($this$navArgument_0, "$this$navArgument");
                $this$navArgument_0.setType(SpotNavRoutes.INSTANCE.getSpotArgType());
                $this$navArgument_0.setNullable(false);
                return Unit.INSTANCE;
            }
            case 12:{
                NavArgumentBuilder $this$navArgument_1 = (NavArgumentBuilder) p0;
                Intrinsics.checkNotNullParameter($this$navArgument_1, "$this$navArgument");
                $this$navArgument_1.setType(SpotNavRoutes.INSTANCE.getSpotArgType());
                return Unit.INSTANCE;
            }
            case 13:{
                // An options block that changes nothing, so the navigation uses default options.
                Intrinsics.checkNotNullParameter((NavOptionsBuilder) p0, "$this$onNavigateVendorWebView");
                return Unit.INSTANCE;
            }
            case 14:{
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) p0, "$this$composable");
                return androidx.compose.animation.EnterTransition.Companion.getNone();
            }
            case 15:{
                NavArgumentBuilder $this$navArgument_2 = (NavArgumentBuilder) p0;
                Intrinsics.checkNotNullParameter($this$navArgument_2, "$this$navArgument");
                // Enum argument over ContentCategory that cannot be null. When a route leaves it
                // out, it falls back to UNSPECIFIED.
                $this$navArgument_2.setType(new NavType.EnumType<>(ContentCategory.class));
                $this$navArgument_2.setNullable(false);
                $this$navArgument_2.setDefaultValue(ContentCategory.UNSPECIFIED);
                return Unit.INSTANCE;
            }
            default:{
                Context it = (Context) p0;
                Intrinsics.checkNotNullParameter(it, "ctx");
                // Default branch for kinds outside 0 to 15. It hides the player's built-in
                // controls, turns on the Compose surface sync workaround, and returns the new view
                // for the caller to host.
                PlayerView playerView = new PlayerView(it, null);
                playerView.setUseController(false);
                playerView.setEnableComposeSurfaceSyncWorkaround(true);
                return playerView;
            }
        }
    }
}
