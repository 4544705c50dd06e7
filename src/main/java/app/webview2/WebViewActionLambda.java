/*
 * A single-argument callback whose kind selects one of six jobs over the captured data1 and data2.
 * The jobs are: saving WebView state on release, registering a lifecycle observer, passing on a
 * picked schedule entry, opening a schedule sheet by id, reporting navigation destinations for a
 * window, and setting a field on a state object. The disposable-effect cases return an object for
 * the caller to keep. The others return lb.B_2.a.
 */
package app.webview2;

import kotlinx.coroutines.Dispatchers;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import app.lifecycle.LifecycleBoundState;
import app.lifecycle.LifecycleDisposable;
import app.lifecycle.LifecycleEventCallback;
import schedule.Schedule;
import app.model.ScheduleSet;
import app.navigation.DestinationListenerDisposable;
import app.navigation.WindowDestinationListener;
import app.schedule.ScheduleEntryConsumer;
import app.schedule.result.ScheduleResultContract;
import app.spot.SpotContent;
import app.spot.SpotState;
import app.spot.sheet.ScheduleSheet;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

public final class WebViewActionLambda implements Ab.l_2 {
    public final int kind;
    public final Object data1;
    public final Object data2;

    public WebViewActionLambda(int kind, Object data1, Object data2) {
        this.kind = kind;
        this.data1 = data1;
        this.data2 = data2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                WebView webView = (WebView) obj;
                Bb.n_2.e(webView, "webView");
                yc.a_2.b_2 tree = yc.a_2.a;
                tree.m("BraneZa");
                tree.g("onRelease");
                // State is written into the captured Bundle while the released view is still
                // usable, and only then is the held reference in data2 cleared.
                webView.saveState((Bundle) this.data1);
                ((MutableState) this.data2).setValue(null);
                return lb.B_2.a;
            }
            case 1: {
                Bb.n_2.e((DisposableEffectScope) obj, "$this$DisposableEffect");
                // The observer is added to the owner's lifecycle at once. The returned
                // LifecycleDisposable gets the same owner and observer.
                LifecycleEventCallback observer = new LifecycleEventCallback((LifecycleBoundState) this.data2, 0);
                androidx.lifecycle.s_2 owner = (androidx.lifecycle.s_2) this.data1;
                owner.getLifecycle().a(observer);
                return new LifecycleDisposable(owner, observer, 0);
            }
            case 2: {
                ScheduleResultContract.Result.Selected result = (ScheduleResultContract.Result.Selected) obj;
                Bb.n_2.e(result, "result");
                Schedule.Entry entry = result.entry;
                // A result without an entry does nothing. Otherwise the entry goes to the consumer
                // first, and then c() is called on data2.
                if (entry != null) {
                    ((ScheduleEntryConsumer) this.data1).accept(entry);
                    ((L3.E_2) this.data2).c();
                }
                return lb.B_2.a;
            }
            case 3: {
                String scheduleId = (String) obj;
                Bb.n_2.e(scheduleId, "scheduleId");
                // The search walks content, then scheduleSet, then schedules, and stops quietly at
                // any null level. It keeps the first schedule whose id matches, so when ids repeat
                // the earliest one wins.
                Schedule schedule = null;
                SpotContent content = ((SpotState) this.data1).content;
                if (content != null) {
                    ScheduleSet scheduleSet = content.scheduleSet;
                    if (scheduleSet != null) {
                        Iterable schedules = scheduleSet.schedules;
                        if (schedules != null) {
                            for (Object element : schedules) {
                                if (Bb.n_2.a(((Schedule) element).getId(), scheduleId)) {
                                    schedule = (Schedule) element;
                                    break;
                                }
                            }
                        }
                    }
                }
                // If no schedule matched, data2 is left unchanged and no sheet opens.
                if (schedule != null) {
                    ScheduleSheet openDestination = new ScheduleSheet(schedule);
                    ((MutableState) this.data2).setValue(openDestination);
                }
                return lb.B_2.a;
            }
            case 4: {
                Bb.n_2.e((DisposableEffectScope) obj, "$this$DisposableEffect");
                Ub.c_2 dispatcher = Dispatchers.a;
                // This scope is shared by the listener and the returned
                // DestinationListenerDisposable.
                Sb.d_2 scopeImm = Mb.C_2.a(Sb.q_2.a);
                Bb.B_2 ref = new Bb.B_2<>();
                WindowDestinationListener destinationListener = new WindowDestinationListener(ref, (Window) this.data2,
                        scopeImm, (L3.E_2) this.data1);
                L3.E_2 navController = (L3.E_2) this.data1;
                navController.getClass();
                O3.h_2 impl = navController.b;
                impl.getClass();
                // The listener is added before the back-stack check below. It is therefore
                // registered before the current destination is reported to it.
                impl.p.add(destinationListener);
                mb.k<L3.p_2> backStack = impl.f;
                // 既に表示中の画面があれば、その行き先をすぐに通知する
                if (!backStack.isEmpty()) {
                    // Only the top entry of the back stack is reported, and only when the stack is
                    // not empty.
                    L3.p_2 entry = backStack.last();
                    L3.z_2 destination = entry.h;
                    entry.n.a();
                    destinationListener.a(impl.a, destination);
                }
                return new DestinationListenerDisposable(scopeImm, navController, destinationListener);
            }
            default: {
                Bb.n_2.e((DisposableEffectScope) obj, "$this$DisposableEffect");
                y5.d_2 state = (y5.d_2) this.data1;
                state.e = (e.j_2) this.data2;
                return new y5.c_2(state);
            }
        }
    }
}
