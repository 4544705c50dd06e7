package app.ui;

import animation.NoneTransition;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;

import androidx.compose.animation.core.AnimationSpecKt;

import androidx.lifecycle.J_2;

import app.feed.NavigationRules;
import app.nav.BottomBarItem;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import drawutil.DrawScopeUtils;

import java.util.Iterator;

import kotlin.Unit;

import androidx.navigation.NavGraph;

import androidx.navigation.NavArgumentBuilder;
import navigation.NavEntry;
import navigation.NavOptionsBuilder;
import navigation.NavRoute;
import navigation.NavType;

import androidx.navigation.NavControllerViewModel;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

import androidx.lifecycle.viewmodel.CreationExtras;

// Function1 lambdas shared by several screens, selected by case index.
public final class NavGraphLambda implements Function1 {
    /**
     * Chooses the body that invoke runs. Any index outside 0 to 15 falls to the default JSON
     * branch.
     */
    public final int caseIndex;

    public NavGraphLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object argument) {
        switch (this.caseIndex) {
            case 0: {
                // Identity: the bounds come back unchanged.
                ContentSize.Bounds bounds = (ContentSize.Bounds) argument;
                return bounds;
            }
            case 1: {
                NavArgumentBuilder builder = (NavArgumentBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$navArgument");
                // Declares a boolean navigation argument that reads as false when it is absent.
                builder.setType(NavType.BoolType);
                builder.setDefaultValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 2: {
                DrawScope drawScope = (DrawScope) argument;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
                CanvasDrawScope.DrawContext drawContext = drawScope.getDrawContext();
                // The size is read before the clip so that restoreCanvas receives it.
                long size = drawContext.getSize();
                // The canvas is saved before clipping and restored in finally. The clip never
                // reaches later drawing, even if drawContent throws.
                drawContext.getCanvas().save();
                try {
                    // Clip away everything drawn above the top edge.
                    drawContext.transform.clipRect(-3.4028235E38f, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1);
                    drawScope.drawContent();
                } finally {
                    DrawScopeUtils.restoreCanvas(drawContext, size);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                NavRoute route = (NavRoute) argument;
                Intrinsics.checkNotNullParameter(route, "it");
                NavRoute startRoute;
                // Only a NavEntry has a serializer that can resolve its start node. Any other
                // route gives null.
                if (route instanceof NavEntry) {
                    NavGraph serializer = ((NavEntry) route).serializer;
                    startRoute = serializer.findNode(serializer.startId);
                } else {
                    startRoute = null;
                }
                return startRoute;
            }
            case 4: {
                CreationExtras extras = (CreationExtras) argument;
                return new NavControllerViewModel(J_2.a(extras));
            }
            case 5:
                return EnterExitTransitionKt.fadeIn(AnimationSpecKt.of(700, 0, null, 6), 2);
            case 6: {
                NavOptionsBuilder popUpTo = (NavOptionsBuilder) argument;
                Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                // Makes popUpTo remove the target destination as well.
                popUpTo.inclusive = true;
                return Unit.INSTANCE;
            }
            case 7:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                return NoneTransition.INSTANCE;
            // Cases 8, 10 and 12 return the same slide-in, and cases 9, 11 and 13 the same
            // fade-out. If one changes, change its matching cases too.
            case 8:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                return EnterExitTransitionKt.slideInHorizontally(new NavigationRules(12));
            case 9:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                return EnterExitTransitionKt.fadeOut();
            case 10:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                return EnterExitTransitionKt.slideInHorizontally(new NavigationRules(12));
            case 11:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                return EnterExitTransitionKt.fadeOut();
            case 12:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                return EnterExitTransitionKt.slideInHorizontally(new NavigationRules(12));
            case 13:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                return EnterExitTransitionKt.fadeOut();
            case 14: {
                // Looks up the bottom bar item by id, falling back to HOME.
                int id = (Integer) argument;
                Iterator<BottomBarItem> iterator = BottomBarItem.entries.iterator();
                BottomBarItem found = null;
                while (iterator.hasNext()) {
                    BottomBarItem element = iterator.next();
                    if (element.id == id) {
                        found = element;
                        break;
                    }
                }
                if (found != null) {
                    return found;
                }
                return BottomBarItem.HOME;
            }
            case 15:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                return EnterExitTransitionKt.scaleOut(null, 0.9f, 5);
            default: {
                JsonBuilder builder = (JsonBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                // Lenient parsing accepts input that strict JSON rejects. Every unmatched case
                // index lands here.
                builder.isLenient = true;
                return Unit.INSTANCE;
            }
        }
    }
}
