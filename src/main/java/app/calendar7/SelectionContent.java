/*
 * Composable content that forwards its captured modifier, click handler and theme, with a
 * Composer, to ExitDialogKt.ExitDialog.
 */
package app.calendar7;

import A6.g_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.d_2;
import app.calendar.navigation.CalendarState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class SelectionContent implements Function2 {
    public final d_2 modifier;
    public final Function0 onClick;
    public final CalendarState theme;

    /**
     * The trailing int argument is not stored.
     */
    public SelectionContent(d_2 modifier, Function0 function0, CalendarState calendarState, int i) {
        this.modifier = modifier;
        this.onClick = function0;
        this.theme = calendarState;
    }

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The fixed value 7 goes through g_2.K, so every call passes the same flag word whatever
        // was captured.
        int updateChangedFlags = g_2.K(7);
        CalendarState calendarState = this.theme;
        ExitDialogKt.ExitDialog(this.modifier, this.onClick, calendarState, (Composer) obj, updateChangedFlags);
        return Unit.a;
    }
}
