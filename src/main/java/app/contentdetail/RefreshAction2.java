/*
 * Optionally closes a settings view before refreshing: when the page state reads true it calls
 * closeAndNotify with true, and in every case it then runs the refresh callback.
 */
package app.contentdetail;

public final class RefreshAction2 implements Ab.a_2 {
    public final Ab.a_2 onRefresh;

    public final d0.h0_2 pageState;

    public final StateSetter settingsState;

    public final Ab.p_2 onDone;

    public RefreshAction2(Ab.a_2 function0, d0.h0_2 mutableState, StateSetter stateSetter, Ab.p_2 function2) {

        this.onRefresh = function0;
        this.pageState = mutableState;
        this.settingsState = stateSetter;
        this.onDone = function2;
    }

    @Override
    public final java.lang.Object a() {
        if (ContentDetailScreenKt2.readBoolean(this.pageState)) {
            ContentDetailScreenKt2.closeAndNotify(this.settingsState, this.onDone, true);
        }
        // Runs after any close, so the refresh never comes before it.
        this.onRefresh.a();
        return lb.B_2.a;
    }
}
