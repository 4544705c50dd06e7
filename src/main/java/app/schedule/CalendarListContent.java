/*
 * Fills a lazy list with one row per entry of the calendar map, first turning the map into a list
 * of key-value pairs so that rows can be addressed by index. CalendarListClickHandler and
 * CalendarGroupContent share that list, so both see the entries in the map's iteration order.
 */
package app.schedule;

import app.nintendo.model.UserCalendar;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import java.util.Map;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;

public final class CalendarListContent implements Function1 {

    public final Map items;

    public final UserCalendar listener;

    public final Function1 onSelect;

    public CalendarListContent(Map map, UserCalendar listener, Function1 onSelect) {
        this.items = map;
        this.listener = listener;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p1) {
        LazyListScope lazyListScope = (LazyListScope) p1;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$OSCalendarListDialogContainer");
        var list = MapsKt.toList(this.items);
        int collectionSize = list.size();
        CalendarListClickHandler clickHandler = new CalendarListClickHandler(list);
        CalendarGroupContent content = new CalendarGroupContent(list, this.listener, this.onSelect);
        // No key function is given, so rows are identified by position; the handler goes in the
        // third slot of items, which LazyListScope treats as contentType.
        lazyListScope.items(collectionSize, null, clickHandler, new ComposableLambda(-1091073711, content, true));
        return Unit.INSTANCE;
    }
}
