/*
 * Acts as a two-argument composable callback with two uses, chosen by the constructor that built
 * it. The first constructor sets kind 0 and stores a navigation controller, graph, modifier,
 * arrangement and four transition functions, which invoke passes to DividerLambda.navHost. The
 * second sets kind 1 and stores a Schedule, a ZoneId, a LocalDate, a ServerTime, a
 * Modifier.Companion, two Function1 callbacks and a Function0, which invoke passes to
 * ScheduleDayView.content. The fields are typed loosely so that both sets fit, and each branch
 * casts them back, so a field must hold the type its kind expects.
 */
package app.navigation.compose;

import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;

import java.time.LocalDate;
import java.time.ZoneId;

import androidx.compose.foundation.layout.Arrangement;

import app.nintendo.model.ServerTime;

import nav.NavGraph;
import nav.PlayerHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import schedule.Schedule;

import schedulescreen.ScheduleDayView;

import app.support.ComposeUtils;

public final class NavGraphBuilderLambda implements Function2 {
    public final int kind;
    /**
     * In kind 1 navController holds the Schedule, graph the ZoneId, modifier the LocalDate and
     * stateHolder the ServerTime.
     */
    public final Object navController;
    public final Object graph;
    public final Object modifier;
    public final Object stateHolder;
    public final Function1 enterFn;
    public final Function1 exitFn;
    /**
     * sizeFn holds the third transition function in kind 0 and the Modifier.Companion in kind 1.
     */
    public final Object sizeFn;
    /**
     * popExitFn holds the fourth transition function in kind 0 and the Function0 in kind 1; its
     * Function type lets it store both.
     */
    public final Function popExitFn;
    public final int $$changed;

    public NavGraphBuilderLambda(PlayerHolder playerHolder, NavGraph navGraph, Modifier modifier, Arrangement arrangement, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int i) {
        this.kind = 0;
        this.navController = playerHolder;
        this.graph = navGraph;
        this.modifier = modifier;
        this.stateHolder = arrangement;
        this.enterFn = function1;
        this.exitFn = function12;
        this.sizeFn = function13;
        this.popExitFn = function14;
        this.$$changed = i;
    }

    @Override // provider.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches set the low bit of $$changed before calling updateChangedFlags, so
                // for example a stored 0 is passed as 1.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                Function1 function1 = (Function1) this.sizeFn;
                Function1 function12 = (Function1) this.popExitFn;
                // The third and fourth transition functions come from sizeFn and popExitFn, and
                // enterFn and exitFn fill the first two slots.
                DividerLambda.navHost((PlayerHolder) this.navController, (NavGraph) this.graph, (Modifier) this.modifier, (Arrangement) this.stateHolder, this.enterFn, this.exitFn, function1, function12, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                Function1 function13 = this.exitFn;
                Function0 function0 = (Function0) this.popExitFn;
                // ScheduleDayView.content gets enterFn and then exitFn as its two Function1
                // arguments, followed by the Function0 from popExitFn, the Composer and the flags.
                ScheduleDayView.content((Schedule) this.navController, (ZoneId) this.graph, (LocalDate) this.modifier, (ServerTime) this.stateHolder, (Modifier.Companion) this.sizeFn, this.enterFn, function13, function0, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }

    public NavGraphBuilderLambda(Schedule schedule, ZoneId zoneId, LocalDate localDate, ServerTime serverTime, Modifier.Companion companion, Function1 function1, Function1 function12, Function0 function0, int i) {
        this.kind = 1;
        this.navController = schedule;
        this.graph = zoneId;
        this.modifier = localDate;
        this.stateHolder = serverTime;
        this.sizeFn = companion;
        this.enterFn = function1;
        this.exitFn = function12;
        this.popExitFn = function0;
        this.$$changed = i;
    }
}
