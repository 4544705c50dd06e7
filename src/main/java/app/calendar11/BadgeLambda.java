/*
 * Captures eight values at construction and, when invoked, passes them with the composer taken
 * from the first argument to CalendarComposables.CalendarEventList, returning lb.B_2.a.
 */
package app.calendar11;

import android.content.Context;
import app.calendar.CalendarUiData;
import app.widget2.WidgetColorSchema;

// Compose lambda implementation
public final class BadgeLambda implements Ab.p_2 {
    public final Context context;
    public final CalendarUiData source;
    public final WidgetColorSchema state;
    public final long id;
    public final float scale;
    public final Y1.r_2 settings;
    public final int flags;
    public final int mode;

    public BadgeLambda(Context context, CalendarUiData source, WidgetColorSchema state, long id, float scale, Y1.r_2 settings, int flags, int mode) {
        this.context = context;
        this.source = source;
        this.state = state;
        this.id = id;
        this.scale = scale;
        this.settings = settings;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        d0.j_2 composer = (d0.j_2) composer1;
        // Bit 0 of the stored flags is set before A6.g_2.K, so the changed argument is derived
        // from flags | 1; for flags 4 that input is 5.
        int changed = A6.g_2.K(this.flags | 1);
        WidgetColorSchema state = this.state;
        Y1.r_2 settings = this.settings;
        int mode = this.mode;
        CalendarComposables.CalendarEventList(context, source, state, id, scale, settings, composer, changed, mode);
        return lb.B_2.a;
    }
}
