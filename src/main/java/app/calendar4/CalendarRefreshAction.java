/*
 * Function0 that pops its NavController's back stack once per invoke and returns Unit.INSTANCE.
 * The kind field chooses among case 0, case 1 and default, but all three make the same
 * popBackStack call, so kind never changes the outcome.
 */
package app.calendar4;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CalendarRefreshAction implements Function0 {
    public final int kind;
    public final NavController calendar;


    public CalendarRefreshAction(NavController calendar, int kind) {
        this.kind = kind;
        this.calendar = calendar;

    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.calendar.popBackStack();
                return Unit.INSTANCE;
            case 1:
                this.calendar.popBackStack();
                return Unit.INSTANCE;
            default:
                this.calendar.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
