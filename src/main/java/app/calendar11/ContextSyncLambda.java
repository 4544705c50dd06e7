/*
 * Holds a context, timestamp, CalendarWidgetData and CharacterType and, when invoked, renders them
 * through MediumWidgetKt.MediumWidget with the composer taken from the first argument; the second
 * argument is not read.
 */
package app.calendar11;

import android.content.Context;
import app.nintendo.model.CharacterType;
import app.widget.calendar.CalendarWidgetData;

// Compose lambda implementation
public final class ContextSyncLambda implements Ab.p_2 {
    public final Context context;
    public final long timestamp;
    public final CalendarWidgetData repository;
    public final CharacterType client;

    public ContextSyncLambda(Context context, long timestamp, CalendarWidgetData repository, CharacterType client, int flags) {
        this.context = context;
        this.timestamp = timestamp;
        this.repository = repository;
        this.client = client;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        d0.j_2 composer = (d0.j_2) composer1;
        // The changed value is always computed from the constant 1, so it is the same on every
        // call.
        int changed = A6.g_2.K(1);
        MediumWidgetKt.MediumWidget(context, timestamp, repository, client, composer, changed);
        return lb.B_2.a;
    }
}
