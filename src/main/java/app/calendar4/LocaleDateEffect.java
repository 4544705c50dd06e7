/*
 * Two-argument callback that renders one official event through HiddenEventItemKt.HiddenEventItem.
 * It passes the captured event, zone, locale, modifier and click handler, plus the composer from
 * its first argument.
 */
package app.calendar4;

import java.time.ZoneId;
import java.util.Locale;
import schedule.Schedule;

public final class LocaleDateEffect implements Ab.p_2 {

    public final Schedule.OfficialEvent item;


    public final ZoneId zone;
    public final Locale locale;
    public final androidx.compose.ui.d_2 modifier;
    public final int changed;
    public final Ab.a_2 onClick;


    public LocaleDateEffect(Schedule.OfficialEvent officialEvent, ZoneId zoneId, Locale locale, androidx.compose.ui.d_2 modifier, Ab.a_2 function0, int changed) {
        this.item = officialEvent;
        this.zone = zoneId;
        this.locale = locale;
        this.modifier = modifier;
        this.onClick = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 composer = (d0.j_2) obj;
        ((Number) obj2).intValue();
        // changed | 1 forces the low bit on before the value goes through A6.g_2.K. For example, a
        // changed of 6 becomes 7, and 7 stays 7. The second argument is only cast to Number, and a
        // non-Number throws.
        int changedFlags = A6.g_2.K(changed | 1);
        androidx.compose.ui.d_2 modifier = this.modifier;
        Ab.a_2 function0 = this.onClick;
        HiddenEventItemKt.HiddenEventItem(item, zone, this.locale, modifier, function0, composer, changedFlags);
        return lb.B_2.a;
    }
}
