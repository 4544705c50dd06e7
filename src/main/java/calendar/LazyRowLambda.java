/*
 * Supplies the content of a LazyRow of months. It reads the current item count from the month
 * state's layout info, wraps the state's item provider and placement listener as function
 * references, and passes these with the style and the three slot contents to
 * LazyMonthLayout.monthItems.
 */
package calendar;

import androidx.compose.foundation.lazy.LazyListScope;

import Mb.o0_2;

import app.cache2.LazyIntMap;

import app.core.FunctionReferenceItem;

import kotlin.Unit;

public final class LazyRowLambda implements Ab.l_2 {
    public final MonthState state;
    public final CalendarStyle calendarStyle;
    public final l0.b_2 headerContent;
    public final l0.b_2 footerContent;
    public final l0.b_2 dayContent;

    public LazyRowLambda(MonthState state, CalendarStyle calendarStyle, l0.b_2 headerContent,
                         l0.b_2 footerContent, l0.b_2 dayContent) {
        this.state = state;
        this.calendarStyle = calendarStyle;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.dayContent = dayContent;
    }

    @Override
    public final Object invoke(Object scope) {
        LazyListScope lazyRow = (LazyListScope) scope;
        Bb.n_2.e(lazyRow, "$this$LazyRow");

        MonthState state = this.state;
        // The count is read again from the state's current value every time the row content is
        // rebuilt, so it follows changes to the layout info.
        int itemCount = ((MonthLayoutInfo) state.layoutInfo.getValue()).itemCount;

        // Wraps state.itemProvider together with the LazyIntMap get(int) name and signature, so
        // that monthItems can fetch items by index.
        o0_2 itemProvider =
                new o0_2(1, state.itemProvider,
                        LazyIntMap.class, "get", "get(I)Ljava/lang/Object;", 0, 2);

        ItemPlacementListener itemPlacementListener = state.placementListener;

        // Wraps the state's placement listener with the onItemPlaced name and signature, so that
        // monthItems can report item coordinates back to the state.
        FunctionReferenceItem placementListener =
                new FunctionReferenceItem(1, itemPlacementListener,
                        ItemPlacementListener.class, "onItemPlaced",
                        "onItemPlaced(Lcom/kizitonwose/calendar/compose/ItemCoordinates;)V", 0, 1);

        LazyMonthLayout.monthItems(lazyRow, itemCount, itemProvider, this.calendarStyle, this.headerContent,
                this.footerContent, this.dayContent, placementListener);

        return Unit.a;
    }
}
