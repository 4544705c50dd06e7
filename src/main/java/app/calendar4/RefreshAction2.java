/*
 * Function0 that pops its NavController's back stack once per invoke and returns Unit.INSTANCE.
 * Kind selects case 0, case 1 or default, yet all three make the identical popBackStack call.
 */
package app.calendar4;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction2 implements Function0 {
    public final int kind;
    public final NavController calendar;


    public RefreshAction2(NavController calendar, int kind) {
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
