/*
 * Re-runs showCalendarPicker with the map, calendar and callbacks captured at construction,
 * fitting the two-argument shape of a composable function that receives a Composer and an int. The
 * int argument is only unboxed and then dropped. Instead, the captured flags, with their lowest
 * bit set, are passed through updateChangedFlags.
 */
package app.schedule;

import app.nintendo.model.UserCalendar;
import app.support.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {
    public final Map items;
    public final UserCalendar listener;
    public final Function1 onAction;
    public final Function0 onClose;
    public final int flags;

    public DialogContent(Map map, UserCalendar listener, Function1 onAction, Function0 onClose, int flags) {
        this.items = map;
        this.listener = listener;
        this.onAction = onAction;
        this.onClose = onClose;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();

        Map items = this.items;
        UserCalendar listener = this.listener;
        Function1 onAction = this.onAction;
        Function0 onClose = this.onClose;
        int flags = this.flags | 1;

        CalendarPickerKt.showCalendarPicker(items, listener, onAction, onClose, composer, ComposeUtils.updateChangedFlags(flags));

        return Unit.INSTANCE;
    }
}
