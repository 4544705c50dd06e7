/*
 * Acts as a composable callback that holds the arguments of one DividerLambda.navHost call and
 * makes that call each time it is invoked with a Composer. Its fields, constructor order and
 * invoke body match NavContentLambda field for field: a PlayerHolder, a NavGraph, a Modifier, an
 * Arrangement, four transition functions and $$changed.
 */
package app.navigation.compose;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;

import nav.NavGraph;
import nav.PlayerHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.support.ComposeUtils;

public final class NavHostContentLambda implements Function2 {
    public final PlayerHolder navController;
    public final NavGraph graph;
    public final Modifier modifier;
    /**
     * Despite its name this field holds the constructor's Arrangement and is passed to navHost
     * fourth.
     */
    public final Arrangement stateHolder;
    public final Function1 enterFn;
    public final Function1 exitFn;
    public final Function1 popEnterFn;
    /**
     * popExitFn is passed to navHost as the last transition argument, just before the Composer.
     */
    public final Function1 popExitFn;
    public final int $$changed;

    public NavHostContentLambda(PlayerHolder playerHolder, NavGraph navGraph, Modifier modifier, Arrangement arrangement, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int i) {
        this.navController = playerHolder;
        this.graph = navGraph;
        this.modifier = modifier;
        this.stateHolder = arrangement;
        this.enterFn = function1;
        this.exitFn = function12;
        this.popEnterFn = function13;
        this.popExitFn = function14;
        this.$$changed = i;
    }

    @Override // provider.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For a stored value of 2 the conversion receives 3; a value that already has bit 0 set is
        // passed as is.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        Function1 function1 = this.popEnterFn;
        Function1 function12 = this.popExitFn;
        DividerLambda.navHost(this.navController, this.graph, this.modifier, this.stateHolder, this.enterFn, this.exitFn, function1, function12, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
