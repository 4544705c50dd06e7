/*
 * Replays one of four composable calls with four captured arguments, the Composer it is invoked
 * with and the stored changed flags, choosing the call by kind. Each case casts first through
 * fourth to the parameter types of its own target. Values stored for a different kind therefore
 * fail with a ClassCastException only on invoke.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.calendar4.CalendarSettingsScreenKt;
import app.calendar4.CalendarSettingsState;
import app.cydato.MeasureConstraints;
import app.home.ui.DorveRenSize;
import app.ui.components.ExpandableColumnState;
import app.ui.lambdas.CharacterButtons;
import app.ui2.ThrottledClick;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.time.LocalDate;

// Composable call lambdas with four captured arguments, selected by kind.
public final class ParamsLambda implements Function2 {
    public final Object first;
    public final Object second;
    /**
     * 0 is the event layout, 1 the horizontal date header and 2 the calendar settings content; any
     * other value, negative included, runs the quest tab bar call.
     */
    public final int kind;
    public final Object third;
    public final Object fourth;
    /**
     * Flags from the creating call; every case sets the low bit before passing them through
     * updateChangedFlags.
     */
    public final int changed;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Modifier modifier;
        Object obj;
        Function0 function0;
        switch (this.kind) {
            // In every case the second argument must be a Number and its value is not read.
            case 0:
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EventScreenKt.EventLayout((ExpandableColumnState) this.first, (Function1) this.second, (Function1) this.third, (Modifier.Companion) this.fourth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) arg1;
                ((Number) arg2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CalendarDayContentKt.HorizontalDateHeader((LocalDate) this.first, (String) this.second, (DorveRenSize) this.third, (MeasureConstraints) this.fourth, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) arg1;
                ((Number) arg2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CalendarSettingsScreenKt.CalendarSettingsContent((CalendarSettingsState) this.first, (Function1) this.second, (Function1) this.third, (Function0) this.fourth, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) arg1;
                ((Number) arg2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.third;
                modifier = (Modifier) this.fourth;
                obj = this.first;
                function0 = (Function0) this.second;
                // The tab bar takes the flags first and the content lambda last, so the captured
                // values go in as second, first, fourth, then the Composer and third.
                CharacterButtons.QuestTabBar(updateChangedFlags4, function0, (ThrottledClick) obj, modifier, composer4, composableLambdaImpl);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind comes last; the order of first to fourth must match the cast order of the case the kind
     * selects.
     */
    public ParamsLambda(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }
}
