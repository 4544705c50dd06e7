/*
 * Stores two arguments and a changed mask so that one of four composable calls can be replayed
 * later through invoke, which receives a composer and an Integer. The variant selects the target:
 * 0 shows detail content, 1 renders a calendar month header, 2 shows a movie player with a
 * modifier, and any other value shows a pending-item dialog. With the four-argument constructor,
 * callers must pass arguments whose types match the casts in that variant's branch, or invoke
 * throws ClassCastException.
 */
package app.compose.lambda;

import androidx.compose.ui.Modifier;

import app.calendar.navigation.CalendarState;
import app.calendar7.CalendarMonthContent;
import androidx.compose.runtime.Composer;
import app.content.playback.ComposeLayoutKt;
import app.content.playback.MoviePlayerState;
import app.favorite.PendingItemDialog;
import app.favorite.PendingItemState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.support.ComposeUtils;
import kotlin.Unit;

import java.time.YearMonth;

public final class ComposableThunk implements Function2 {
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final int changed;

    /**
     * The changed mask comes first in this argument order; variant picks the branch in invoke, and
     * only 0, 1 and 2 have their own case.
     */
    public ComposableThunk(final int changed, final int variant, final Object firstArg, final Object secondArg) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changed = changed;
    }

    /**
     * Shortcut that always builds variant 1, the month header.
     */
    public ComposableThunk(final YearMonth month, final CalendarState state, final int changed) {
        this.variant = 1;
        this.firstArg = month;
        this.secondArg = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (variant) {
            case 0: {
                final Composer composer = (Composer)o;
                final ComposeIconState composeIconState = (ComposeIconState)this.firstArg;
                final Function0 function0 = (Function0)this.secondArg;
                ((Integer)o2).intValue();
                // Every branch ORs 1 into the stored mask before calling updateChangedFlags, so
                // its input always has bit 0 set, e.g. changed 6 becomes 7.
                final int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changed | 0x1);
                DetailScreens.ShowDetailContent(composeIconState, function0, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                final YearMonth yearMonth = (YearMonth)this.firstArg;
                final CalendarState state = (CalendarState)this.secondArg;
                ((Integer)o2).getClass();
                final int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changed | 0x1);
                CalendarMonthContent.renderMonthHeader(yearMonth, state, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer3 = (Composer)o;
                final MoviePlayerState moviePlayerState = (MoviePlayerState)this.firstArg;
                final Object modifier = this.secondArg;
                ((Integer)o2).getClass();
                final int updateChangedFlags3 = ComposeUtils.updateChangedFlags(this.changed | 0x1);
                ComposeLayoutKt.MoviePlayer(moviePlayerState, (Modifier)modifier, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            }
            // Any variant other than 0, 1 or 2 lands here, so firstArg must be a PendingItemState
            // and secondArg a Function3.
            default: {
                final Composer composer4 = (Composer)o;
                final PendingItemState pendingItemState = (PendingItemState)this.firstArg;
                final Object content = this.secondArg;
                ((Integer)o2).getClass();
                final int updateChangedFlags4 = ComposeUtils.updateChangedFlags(this.changed | 0x1);
                PendingItemDialog.showPendingItemDialog(pendingItemState, (Function3)content, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            }
        }
    }
}
