/*
 * Calls EventCalendarUi.CollapsibleSection with the home schedule data, feed router, lazy state,
 * sort function, retry action, modifier and weight captured at construction, plus the composer,
 * and returns lb.B_2.a.
 */
package app.feed;

import app.home.ui.HomeScheduleUiData;
import app.webview2.FeedRouter;

public final class ProgressRenderer implements Ab.p_2 {
    public final HomeScheduleUiData data;
    public final FeedRouter handler;
    public final Ib.m_2 lazyState;
    public final StateActionFunction sorter;
    public final Ab.a_2 onRetry;
    public final androidx.compose.ui.d_2.a_2 modifier;
    public final float weight;

    /**
     * The last argument is not stored, so invoke always passes A6.g_2.K(1) as the changed value,
     * whatever flags the caller gave.
     */
    public ProgressRenderer(HomeScheduleUiData val0, FeedRouter val1, Ib.m_2 val2, StateActionFunction val3, Ab.a_2 val4, androidx.compose.ui.d_2.a_2 val5, float val6, int val7) {
        super();
        this.data = val0;
        this.handler = val1;
        this.lazyState = val2;
        this.sorter = val3;
        this.onRetry = val4;
        this.modifier = val5;
        this.weight = val6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 composer = (d0.j_2) obj;
        ((Integer) obj2).getClass();
        int changed = A6.g_2.K(1);
        HomeScheduleUiData data = this.data;
        FeedRouter feedRouter = this.handler;
        Ib.m_2 lazyState = this.lazyState;
        StateActionFunction stateActionFunction = this.sorter;
        Ab.a_2 onRetry = this.onRetry;
        androidx.compose.ui.d_2.a_2 modifier = this.modifier;
        float f = this.weight;
        EventCalendarUi.CollapsibleSection(data, feedRouter, lazyState, stateActionFunction, onRetry, modifier, f, composer, changed);
        return lb.B_2.a;
    }
}
