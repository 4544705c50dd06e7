/*
 * Fills the receiver passed to invoke with three entries in a fixed order: a SpacerItem2, a
 * CalendarListItem and a SpacerItem, each wrapped in an l0.b_2 with its own integer key and added
 * through the receiver's a method. All three share the captured spacing, and only the middle entry
 * receives the calendar data, color schema, item list and context.
 */
package app.calendar11;

import android.content.Context;
import app.calendar.CalendarUiData;
import app.widget2.WidgetColorSchema;
import java.util.ArrayList;

public final class LazyColumnBuilder implements Ab.l_2 {
    public final float spacing;
    public final CalendarUiData source;
    public final WidgetColorSchema state;
    public final ArrayList items;
    public final Context context;

    public LazyColumnBuilder(float spacing, CalendarUiData source, WidgetColorSchema state, ArrayList items, Context context) {
        this.spacing = spacing;
        this.source = source;
        this.state = state;
        this.items = items;
        this.context = context;
    }

    @Override
    public final Object invoke(Object receiver) {
        c2.s_2 lazyColumn = (c2.s_2) receiver;
        Bb.n_2.e(lazyColumn, "$this$LazyColumn");

        float spacing = this.spacing;
        SpacerItem2 spacerItem2 = new SpacerItem2(spacing);
        // Entries are added in call order, so moving these a calls reorders the leading spacer,
        // list item and trailing spacer.
        lazyColumn.a(new l0.b_2(-1833214508, spacerItem2, true));

        WidgetColorSchema state = this.state;
        ArrayList items = this.items;
        Context context = this.context;
        CalendarUiData source = this.source;

        CalendarListItem listItem = new CalendarListItem(spacing, source, state, items, context);
        lazyColumn.a(new l0.b_2(-2071923907, listItem, true));

        SpacerItem spacerItem = new SpacerItem(spacing);
        lazyColumn.a(new l0.b_2(1880159580, spacerItem, true));

        return lb.B_2.a;
    }
}
