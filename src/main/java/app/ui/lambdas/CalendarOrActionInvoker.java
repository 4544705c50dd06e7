/*
 * Wraps one of three composable calls as a Function2 that takes a composer and an Integer, and
 * picks the call by mode. Mode 0 draws a label from a LazyItemScope and a String, and mode 1 shows
 * the announcement detail screen with two Function0 callbacks. Any other mode renders a month grid
 * from a YearMonth and a CalendarState. The two Object fields are cast to whatever the chosen
 * branch expects, so mode must match the arguments or invoke throws ClassCastException.
 */
package app.ui.lambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyItemScope;
import announcement.ui.AnnouncementDetailScreenKt;
import app.calendar.navigation.CalendarState;
import app.calendar7.CalendarMonthContent;
import app.support.ComposeUtils;
import androidx.compose.runtime.Composer;
import java.time.YearMonth;
import kotlin.Unit;

public final class CalendarOrActionInvoker implements Function2 {

    public final int mode;

    public final Object first;

    public final Object second;

    public final int changed;

    public CalendarOrActionInvoker(int changed, int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Fixes mode at 2, which falls to the default branch, so this constructor always builds the
     * month-grid call.
     */
    public CalendarOrActionInvoker(YearMonth yearMonth, CalendarState calendarState, int changed) {
        this.mode = 2;
        this.first = yearMonth;
        this.second = calendarState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                ((Integer) changedArg).intValue();
                // The Integer argument is only unboxed, so a null throws, and its value is
                // dropped. The callee gets the stored changed value with bit 0 set and passed
                // through adjustChangedBits.
                LabelText.drawLabel((LazyItemScope) this.first, (String) this.second, (Composer) composerArg, ComposeUtils.adjustChangedBits(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).getClass();
                AnnouncementDetailScreenKt.detailScreen((Function0) this.first, (Function0) this.second, (Composer) composerArg, ComposeUtils.adjustChangedBits(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).getClass();
                CalendarMonthContent.renderMonthGrid((YearMonth) this.first, (CalendarState) this.second, (Composer) composerArg, ComposeUtils.adjustChangedBits(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
