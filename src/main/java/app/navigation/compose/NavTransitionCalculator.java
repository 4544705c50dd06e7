/*
 * Builds the ContentTransform for an animated change from one back-stack entry to another. It
 * keeps a z-index per entry id in the shared FloatMap. The outgoing entry's value is looked up, or
 * stored as 0 if absent, then adjusted when the target differs and stored under the target's id.
 * The returned transform carries that value together with the enter, exit and size transitions
 * that the three functions produce from the same scope. When the outgoing entry is not in the
 * visible list, the result of combining EnterTransition.NONE and ExitTransition.NONE is returned
 * instead.
 */
package app.navigation.compose;

import collect.FloatMap;

import java.util.List;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.SizeTransform;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.ContentTransform;

import kotlin.jvm.internal.Intrinsics;

public final class NavTransitionCalculator implements Function1 {
    public final FloatMap offsets;
    public final PopTransitionState state;
    public final Function1 enterFn;
    public final Function1 exitFn;
    public final Function1 sizeFn;
    public final State visibleKeys;
    public final MutableState isPopping;

    public NavTransitionCalculator(FloatMap floatMap, PopTransitionState popTransitionState, Function1 function1, Function1 function12, Function1 function13, State composeState, MutableState mutableState) {
        this.offsets = floatMap;
        this.state = popTransitionState;
        this.enterFn = function1;
        this.exitFn = function12;
        this.sizeFn = function13;
        this.visibleKeys = composeState;
        this.isPopping = mutableState;
    }

    @Override // provider.Function1
    public final Object invoke(Object obj) {
        AnimatedContentTransitionScope transitionContext = (AnimatedContentTransitionScope) obj;
        // Only an initial entry found in the visible list gets a real transform and an update to
        // offsets; otherwise the map is left untouched.
        if (((List) this.visibleKeys.getValue()).contains(transitionContext.initialState())) {
            String key = ((NavBackStackEntry) transitionContext.initialState()).id;
            FloatMap floatMap = this.offsets;
            int indexOf = floatMap.indexOf(key);
            float f;
            // indexOf returns a negative value for an unknown key, and that key is then recorded
            // with 0 so that later transitions find it.
            if (indexOf >= 0) {
                f = floatMap.values[indexOf];
            } else {
                floatMap.put(key, 0.0f);
                f = 0.0f;
            }
            // a new target moves the z-order up when navigating forward and down when popping
            if (!Intrinsics.areEqual(((NavBackStackEntry) transitionContext.targetState()).id, ((NavBackStackEntry) transitionContext.initialState()).id)) {
                // Either pop flag being true counts as popping. For example, if the initial entry
                // holds 2, a forward move stores 3 for the target and a pop stores 1.
                if (!((Boolean) this.state.popping.getValue()).booleanValue() && !((Boolean) this.isPopping.getValue()).booleanValue()) {
                    f += 1.0f;
                } else {
                    f -= 1.0f;
                }
            }
            // When the target has the same id as the initial entry, f is written back unchanged
            // under that id.
            floatMap.put(((NavBackStackEntry) transitionContext.targetState()).id, f);
            // Each of the three functions is called with the same scope, and its result is cast to
            // EnterTransition, ExitTransition or SizeTransform respectively.
            return new ContentTransform((EnterTransition) this.enterFn.invoke(transitionContext), (ExitTransition) this.exitFn.invoke(transitionContext), f, (SizeTransform) this.sizeFn.invoke(transitionContext));
        }
        return androidx.compose.animation.b_2.c(EnterTransition.NONE, ExitTransition.NONE);
    }
}
