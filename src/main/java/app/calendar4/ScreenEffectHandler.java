/*
 * One-argument callback whose three captured objects mean different things per kind. Kind 0 fills
 * a lazy list scope with one row per hidden official event and adds a footer while loading or
 * load-more is flagged. Kind 1 enables an OrientationListener inside a lifecycle-resume scope and
 * returns an OrientationDisposable that holds it. Any other kind takes a pointer-input scope and
 * invokes a stored Ab.p_2 only while a Boolean state is false. Every branch casts the argument and
 * the captured objects to its own types.
 */
package app.calendar4;

import android.content.Context;
import app.content.playback.OrientationDisposable;
import app.content.playback.OrientationListener;
import app.contentdetail.PipControlsKt;
import app.list.MultiCaseLambda;
import schedule.Schedule;

import java.util.List;

public final class ScreenEffectHandler implements Ab.l_2 {
    public final int kind;
    public final Object context;
    public final Object state;
    public final Object callback;


    /**
     * The arguments are stored as context, state and callback in that order. Each branch
     * reinterprets them, so the caller must supply the types its kind casts to, or invoke throws
     * ClassCastException.
     */
    public ScreenEffectHandler(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.context = obj;
        this.state = obj2;
        this.callback = obj3;

    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.callback;
        Object obj3 = this.state;
        Object obj4 = this.context;
        switch (i) {
            case 0:
                G.I_2 lazyListScope = (G.I_2) obj;
                Bb.n_2.e(lazyListScope, "$this$InfiniteScrollLazyColumn");
                HiddenEventsViewModel.UiState uiState = (HiddenEventsViewModel.UiState) obj4;
                List<Schedule.OfficialEvent> list = uiState.hiddenEventSchedule.events;
                // The row count is the size of the event list read once here. MultiCaseLambda and
                // ScheduleListItem are built from the same list, so the count and the rows come
                // from one snapshot of uiState.
                int size = list.size();
                NullLambda nullLambda = NullLambda.INSTANCE;
                // MultiCaseLambda is built with the fixed selector 4, NullLambda.INSTANCE and the
                // list. ScheduleListItem receives the list, uiState and the callback typed Ab.l_2.
                MultiCaseLambda multiCaseLambda = new MultiCaseLambda(4, nullLambda, list);
                Ab.l_2 function1 = (Ab.l_2) obj3;
                ScheduleListItem scheduleListItem = new ScheduleListItem(list, uiState, function1);
                lazyListScope.d(size, null, multiCaseLambda, new l0.b_2(-632812321, scheduleListItem, true));
                // The footer is added when either flag is true. For example, loading false but
                // load-more true still adds it. With both flags false, no footer is added.
                if (uiState.isLoadingNextContent || uiState.isVisibleLoadMore) {
                    Ab.a_2 function0 = (Ab.a_2) obj2;
                    ScheduleFooterItem scheduleFooterItem = new ScheduleFooterItem(uiState, function0);
                    G.I_2.c(lazyListScope, null, new l0.b_2(1169305723, scheduleFooterItem, true), 3);
                }
                return lb.B_2.a;
            case 1:
                p2.k resumeScope = (p2.k) obj;
                Bb.n_2.e(resumeScope, "$this$LifecycleResumeEffect");
                Ab.p_2 onOrientation = (Ab.p_2) obj3;
                d0.h0_2 deviceOrientation = (d0.h0_2) obj2;
                Context context = (Context) obj4;
                OrientationListener orientationListener = new OrientationListener(context, onOrientation, deviceOrientation);
                // The listener is enabled before the disposable is built. The returned
                // OrientationDisposable receives both the resume scope and this listener.
                orientationListener.enable();
                yc.a_2.b_2 logTree = yc.a_2.a;
                logTree.m("DeviceOrientation");
                logTree.a("OrientationEventListener enabled");
                return new OrientationDisposable(resumeScope, orientationListener);
            default:
                v0.c_2 pointerInputScope = (v0.c_2) obj;
                d0.j1_2 mutableState = (d0.h0_2) obj4;
                int stateFlags = PipControlsKt.STATE_FLAGS;
                // Runs only while the held Boolean is false. It then passes the Ab.p_2 held in the
                // second captured state a new m1.l_2, built from the a field of the value in the
                // third, along with the pointer-input scope.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    ((Ab.p_2) ((d0.h0_2) obj3).getValue()).invoke(new m1.l_2(((m1.l_2) ((d0.h0_2) obj2).getValue()).a), pointerInputScope);
                }
                return lb.B_2.a;
        }
    }
}
