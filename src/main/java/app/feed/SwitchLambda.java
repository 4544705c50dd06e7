/*
 * Packs several small callbacks into one class. The constructor fixes a branch number and two
 * captured objects, and invoke(value) switches on that number, casts value, delegate and argument
 * to the types that branch expects, and runs its body. The bodies cover layout offsets, list
 * mapping, lifecycle rebinding, player view creation, set pruning, navigation and dismissal. A
 * branch paired with captured objects of other types fails with a ClassCastException only when
 * invoke runs.
 */
package app.feed;

import android.content.Context;
import android.os.Handler;

import app.cydato.MeasureConstraints;
import app.density.DensityOffset;
import app.density.DensityScope;
import app.home.ui.Axis;
import app.home.ui.DorveRenSize;
import app.media.MediaState;
import app.nav.result.NavResultHandle;
import app.player.LifecycleBinding;
import app.player.PlayerBinding;
import app.player.PlayerControls;
import androidx.navigation.NavHostController;
import app.calendar.navigation.CalendarNavigation;
import app.calendar9.CalendarEditRoute;
import app.calendar9.NoOpDisposable;
import app.content2.ContentData;
import app.date.DateUtils;
import app.navigation.compose.ScreenEffect;
import lifecycle.LifecycleStartEffectScope;
import schedule.Schedule;

import com.obtarel.pokota.hevcplayerview.HEVCPlayerSurface;
import com.obtarel.pokota.hevcplayerview.HEVCPlayerView;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import player.surface.PlayerSurfaceCallbacks;

import app.contentdetail.m4_2;

/**
 * Shared lambda implementation; {@code branch} selects which body runs.
 */
public final class SwitchLambda implements Ab.l_2 {
    /**
     * Values 0 to 7 pick a dedicated case; any other value, negative ones included, runs the
     * default body.
     */
    public final int branch;
    /**
     * Its type depends on branch, for example a DorveRenSize in case 0 and a Set in case 4;
     * argument varies the same way, and both are cast inside invoke, not checked here.
     */
    public final Object delegate;
    public final Object argument;

    public SwitchLambda(int branch, Object delegate, Object argument) {
        this.branch = branch;
        this.delegate = delegate;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        switch (branch) {
            case 0: {
                DensityScope offset = (DensityScope) value;
                Bb.n_2.e(offset, "$this$offset");
                DorveRenSize dorveRenSize = (DorveRenSize) this.delegate;
                // The offset is taken from the delegate for the vertical axis under the argument's
                // constraints and then wrapped as a DensityOffset.
                long offset2 = dorveRenSize.getOffset(Axis.VERTICAL, (MeasureConstraints) this.argument);
                return new DensityOffset(offset2);
            }
            case 1: {
                String it = (String) value;
                Bb.n_2.e(it, "target");
                Ab.p_2 function2 = (Ab.p_2) this.delegate;
                List list = (List) this.argument;
                Iterable<ContentData> list1 = list;
                // Each ContentData becomes its getValue(), keeping list order; an empty argument
                // list still forwards an empty list.
                ArrayList<Object> arrayList = new ArrayList<>(mb.n_2.T(list1, 10));
                Iterator iterator = list1.iterator();

                while (iterator.hasNext()) {
                    ContentData data = (ContentData) iterator.next();
                    Object item = data.getValue();
                    arrayList.add(item);
                }
                function2.invoke(it, arrayList);
                return lb.B_2.a;
            }
            case 2: {
                d0.I_2 result = (d0.I_2) value;
                NavHostController lifecycle = (NavHostController) this.delegate;
                lifecycle.getClass();
                LifecycleOwner owner = (LifecycleOwner) this.argument;
                Bb.n_2.e(owner, "owner");
                LifecycleBinding lb = lifecycle.b;
                lb.getClass();
                // Moves the observer from the previous owner's lifecycle to the new owner's.
                if (!owner.equals(lb.n)) {
                    // lb.n may be null on the first binding, and then only the new owner's
                    // lifecycle receives a(observer); an owner equal to lb.n skips the whole
                    // block.
                    LifecycleOwner current = lb.n;
                    O3.e_2 observer = lb.r;
                    if (current != null) {
                        Lifecycle lifecycle2 = current.getLifecycle();
                        if (lifecycle2 != null) {
                            lifecycle2.d(observer);
                        }
                    }
                    // lb.n is updated before the observer is added to the new owner, so it names
                    // the owner that is about to hold the observer.
                    lb.n = owner;
                    owner.getLifecycle().a(observer);
                }
                return new ScreenEffect();
            }
            case 3: {
                Bb.n_2.e((Context) value, "<unused var>");
                // The view is built from the Context captured in delegate, not from the Context
                // passed as value.
                HEVCPlayerView view = new HEVCPlayerView((Context) this.delegate);
                view.setOpaque(false);
                HEVCPlayerSurface surface = view.player;
                Handler handler = surface.handler;
                // Setting the callbacks is posted to the surface's handler, so it runs later on
                // that handler's thread and may run after the view has been returned.
                HEVCPlayerSurface.SetListenerTask task = new HEVCPlayerSurface.SetListenerTask(surface, (PlayerSurfaceCallbacks) this.argument);
                handler.post(task);
                return view;
            }
            case 4: {
                Throwable it = (Throwable) value;
                // The month of the captured date is removed from the delegate set; a month that is
                // not in the set leaves it unchanged.
                YearMonth yearMonth = DateUtils.toYearMonth((LocalDate) argument);
                ((Set) delegate).remove(yearMonth);
                return lb.B_2.a;
            }
            case 5: {
                Bb.n_2.e((MediaState.Events.ProgressEvent) value, "it");
                ((m4_2) this.argument).getClass();
                // Every progress event forwards the same value 3L to the delegate function.
                Long l = 3L;
                Ab.l_2 function12 = (Ab.l_2) this.delegate;
                function12.invoke(l);
                return lb.B_2.a;
            }
            case 6: {
                LifecycleStartEffectScope lifecycleStartEffectScope = (LifecycleStartEffectScope) value;
                Bb.n_2.e(lifecycleStartEffectScope, "$this$LifecycleStartEffect");
                NavResultHandle resultHandle = (NavResultHandle) this.delegate;
                // A null from consume() skips navigation and goes straight to the return.
                Schedule.UserCalendarEvent userCalendarEvent = (Schedule.UserCalendarEvent) resultHandle.consume();
                if (userCalendarEvent != null) {
                    CalendarNavigation.DetailRoute.instance.getClass();
                    String str = CalendarNavigation.DetailRoute.buildDetailUri(userCalendarEvent);
                    // The detail URI built from the event is passed with the captured
                    // NavHostController to PlayerControls.b.
                    PlayerControls.b((NavHostController) this.argument, str);
                }
                return new NoOpDisposable();
            }
            case 7: {
                LocalDate it = (LocalDate) value;
                Bb.n_2.e(it, "it");
                // Opens the calendar on the date given as value, using the captured Context and
                // the O8.a_2 argument.
                CalendarEditRoute.openCalendarOnDate((Context) delegate, (O8.a_2) argument, it);
                return lb.B_2.a;
            }
            default: {
                // Default order: dismiss() on the PlayerBinding runs first, then the same Boolean
                // goes on to the function held in argument.
                Boolean zero = (Boolean) value;
                zero.booleanValue();
                ((PlayerBinding) delegate).dismiss();
                Ab.l_2 function13 = (Ab.l_2) this.argument;
                function13.invoke(zero);
                return lb.B_2.a;
            }
        }
    }
}
