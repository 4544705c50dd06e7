/*
 * Acts as a composable callback that replays one DividerLambda.navHostRoute call. It captures a
 * PlayerHolder, a start route string, a Modifier, an Alignment, five Function1 values and two
 * ints. Only $$changed has its low bit set and goes through ComposeUtils.updateChangedFlags;
 * $$default is forwarded after it unchanged.
 */
package app.navigation.compose;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.ui.Alignment;

import nav.PlayerHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.support.ComposeUtils;

public final class NavHostComposable implements Function2 {
    public final PlayerHolder navController;
    public final String startRoute;
    public final Modifier modifier;
    /**
     * Holds the Alignment given to the constructor and passes it to navHostRoute in the fourth
     * position, after the Modifier.
     */
    public final Alignment stateHolder;
    public final Function1 enterFn;
    public final Function1 exitFn;
    public final Function1 popEnterFn;
    public final Function1 popExitFn;
    /**
     * sizeFn is the fifth Function1; it goes to navHostRoute right after the four transition
     * functions and before the Composer.
     */
    public final Function1 sizeFn;
    public final int $$changed;
    /**
     * Comes from the constructor's last argument and is passed to navHostRoute exactly as given,
     * so no bit is set on it.
     */
    public final int $$default;

    @Override // provider.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A stored $$changed of 8 becomes 9 here before the conversion.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        Function1 function1 = this.sizeFn;
        int i = this.$$default;
        DividerLambda.navHostRoute(this.navController, this.startRoute, this.modifier, this.stateHolder, this.enterFn, this.exitFn, this.popEnterFn, this.popExitFn, function1, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }

    public NavHostComposable(PlayerHolder playerHolder, String str, Modifier modifier, Alignment alignment, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, int i, int i2) {
        this.navController = playerHolder;
        this.startRoute = str;
        this.modifier = modifier;
        this.stateHolder = alignment;
        this.enterFn = function1;
        this.exitFn = function12;
        this.popEnterFn = function13;
        this.popExitFn = function14;
        this.sizeFn = function15;
        this.$$changed = i;
        this.$$default = i2;
    }
}
