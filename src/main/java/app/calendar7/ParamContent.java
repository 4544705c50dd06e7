/*
 * Composable content shared by two shapes, and the constructor used decides which one. The first
 * constructor stores a month and theme and sets kind to 0, and invoke then draws
 * CalendarMonthContent.renderMonthCompact. The second stores a MutableState and a content function
 * and sets kind to 1, and invoke then hands both to ComposableSlot.render. Either way,
 * changedFlags with bit 0 set goes through g_2.K.
 */
package app.calendar7;

import A6.g_2;
import kotlin.jvm.functions.Function2;
import app.calendar.navigation.CalendarState;
import app.content.playback.ComposableSlot;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.time.YearMonth;
import kotlin.Unit;
import kotlin.Function;

public final class ParamContent implements Function2 {
    public final int kind;
    public final Object value;
    /**
     * Holds a CalendarState for kind 0 and a Function2 for kind 1, and invoke casts it back
     * according to kind.
     */
    public final Function content;
    public final int changedFlags;

    public ParamContent(YearMonth yearMonth, CalendarState calendarState, int i) {
        this.kind = 0;
        this.value = yearMonth;
        this.content = calendarState;
        this.changedFlags = i;
    }

    public ParamContent(MutableState mutableState, Function2 function2, int i) {
        this.kind = 1;
        this.value = mutableState;
        this.content = function2;
        this.changedFlags = i;
    }

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the slot path, but only the two constructors set kind, so it
        // is always 0 or 1.
        switch (kind) {
            case 0:
                ((Integer) obj2).getClass();
                CalendarMonthContent.renderMonthCompact((YearMonth) value, (CalendarState) content, (Composer) obj, g_2.K(changedFlags | 1));
                return Unit.a;
            default:
                ((Integer) obj2).intValue();
                ComposableSlot.render((MutableState) value, (Function2) content, (Composer) obj, g_2.K(changedFlags | 1));
                return Unit.a;
        }
    }
}
