package app.calendar7;

import A6.g_2;
import Ab.a_2;
import Ab.p_2;
import androidx.compose.ui.d_2;
import app.calendar.navigation.CalendarState;
import d0.j_2;
import lb.B_2;

/**
 * Captures the dialog's modifier, click callback and theme; the constructor's int is not stored.
 */
public final class SelectionContent implements p_2 {
    public final d_2 modifier;
    public final a_2 onClick;
    public final CalendarState theme;

    public SelectionContent(d_2 modifier, a_2 function0, CalendarState calendarState, int i) {
        this.modifier = modifier;
        this.onClick = function0;
        this.theme = calendarState;
    }

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The flags value always comes from the constant 7, independent of construction.
        int updateChangedFlags = g_2.K(7);
        CalendarState calendarState = this.theme;
        ExitDialogKt.ExitDialog(this.modifier, this.onClick, calendarState, (j_2) obj, updateChangedFlags);
        return B_2.a;
    }
}
