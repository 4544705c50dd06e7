/*
 * Draws the calendar list for a title, a list of items and a calendar, together with the click
 * callback, when called with a Composer and an int. The int is only checked to be an Integer.
 * showCalendarList always receives updateChangedFlags(1) rather than any value taken from the
 * caller.
 */
package app.schedule;

import app.nintendo.model.UserCalendar;
import app.support.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {

    public final String title;
    public final List items;
    public final UserCalendar listener;
    public final Function1 onClick;

    public TitleContent(String title, List list, UserCalendar listener, Function1 onClick, int flags) {
        this.title = title;
        this.items = list;
        this.listener = listener;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int i = ComposeUtils.updateChangedFlags(1);
        UserCalendar listener = this.listener;
        Function1 onClick = this.onClick;
        CalendarPickerKt.showCalendarList(this.title, this.items, listener, onClick, composer, i);
        return Unit.INSTANCE;
    }
}
