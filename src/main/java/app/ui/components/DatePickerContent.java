/*
 * Holds the arguments for one of two calls, picked by constructor. The first constructor sets
 * variant 0 and leads to DatePickerKt.DatePickerDialog; the second sets variant 1 and leads to
 * CalendarDayContentKt.DayContent. Fields are typed Object so both constructors can share them,
 * and invoke casts each back to the type its constructor took.
 */
package app.ui.components;

import app.home.ui.DorveRenSize;
import app.datepicker.DatePickerKt;
import app.daymodel.DayListener;
import app.cydato.MeasureConstraints;
import app.feed.CalendarDayContentKt;

import java.time.LocalDate;

public final class DatePickerContent implements Ab.p_2 {
    public final int variant;
    public final Object primary;
    public final Object action;
    public final Object listener;
    public final Object content;
    public final String selection;
    public final int changed;

    public DatePickerContent(String selection, Ab.a_2 primary, Ab.a_2 action, l0.b_2 listener, l0.b_2 content, int changed) {
        this.variant = 0;
        this.selection = selection;
        this.primary = primary;
        this.action = action;
        this.listener = listener;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Here primary holds the LocalDate, and action, listener and content hold the DorveRenSize,
     * DayListener and MeasureConstraints, whatever their field names suggest.
     */
    public DatePickerContent(LocalDate day, String selection, DorveRenSize action, DayListener listener, MeasureConstraints content, int changed) {
        this.variant = 1;
        this.primary = day;
        this.selection = selection;
        this.action = action;
        this.listener = listener;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        d0.j_2 composer;
        // variant is fixed by the constructor, so the casts in each branch match the types that
        // constructor stored.
        switch (variant) {
            case 0:
                composer = (d0.j_2) obj;
                ((Integer) obj2).getClass();
                flags = A6.g_2.K(changed | 1);
                DatePickerKt.DatePickerDialog(selection, (Ab.a_2) primary, (Ab.a_2) action, (l0.b_2) listener, (l0.b_2) content, composer, flags);
                return lb.B_2.a;
            default:
                composer = (d0.j_2) obj;
                ((Integer) obj2).intValue();
                flags = A6.g_2.K(changed | 1);
                CalendarDayContentKt.DayContent((LocalDate) primary, selection, (DorveRenSize) action, (DayListener) listener, (MeasureConstraints) content, composer, flags);
                return lb.B_2.a;
        }
    }
}
