/*
 * Runs one of three deferred actions, chosen by kind, each time it is called with no arguments.
 * The two shared Object fields change type with kind, and every branch casts them to the type it
 * expects. Kind 0 holds a d0.h0_2 and a CalendarState, kind 1 a d0.h0_2 and a ContentTracker, and
 * the three-argument constructor builds kind 2 around an Mb.B_2 and a p3_2.
 */
package app.calendar7;

import a0.p3_2;

import android.os.Build;
import app.analytics.AnalyticsEventType;
import app.analytics.ContentTracker;
import app.calendar.navigation.CalendarState;
import app.tasks.LaunchedActionTask;

import java.util.Locale;

public final class DeferredActionRunnable implements Ab.a_2 {
    // 0: hide dialog and run action, 1: run action or show dialog, otherwise: launch task in scope
    public final int kind;
    public final Ab.a_2 $action;
    /**
     * Holds a CalendarState for kind 0, a ContentTracker for kind 1 and an Mb.B_2 for the launched
     * case.
     */
    public final Object $calendarState;
    /**
     * Holds a d0.h0_2 boolean state for kinds 0 and 1, and a p3_2 for the launched case.
     */
    public final Object $showAddWarnDialog$delegate;

    public DeferredActionRunnable(Ab.a_2 function0, Object obj, d0.h0_2 mutableState, int kind) {
        this.kind = kind;
        this.$action = function0;
        this.$calendarState = obj;
        this.$showAddWarnDialog$delegate = mutableState;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            // The order is fixed: the flag is set to false first, the action runs second, and the
            // CalendarState is reset last. An exception thrown by the action therefore leaves the
            // flag false but skips the reset.
            case 0:
                {
                    ((d0.h0_2) this.$showAddWarnDialog$delegate).setValue(Boolean.FALSE);
                    this.$action.a();
                    ((CalendarState) this.$calendarState).reset();
                    return lb.B_2.a;
                }
            case 1:
                {
                    // On Huawei devices the action runs directly; elsewhere the dialog is shown and the event tracked
                    String manufacturer = Build.MANUFACTURER.toUpperCase(Locale.ENGLISH);
                    if (manufacturer.equals("HUAWEI")) {
                        this.$action.a();
                    } else {
                        ((d0.h0_2) this.$showAddWarnDialog$delegate).setValue(Boolean.TRUE);
                        // The delegate field is cast to ContentTracker here, so a kind 1 instance
                        // must be built with a tracker in that slot.
                        ContentTracker.DefaultImpls.track((ContentTracker) this.$calendarState, AnalyticsEventType.USER_EVENT_DELETE, null, 6);
                    }
                    return lb.B_2.a;
                }
            default:
                {
                    // Any kind other than 0 or 1 lands here, and kind 2 from the three-argument
                    // constructor is one of them. The task wraps the p3_2 and the action, and it
                    // is handed together with the Mb.B_2 to y2.b_2.n.
                    LaunchedActionTask task = new LaunchedActionTask((p3_2) this.$showAddWarnDialog$delegate, this.$action, null);
                    y2.b_2.n((Mb.B_2) this.$calendarState, null, null, task, 3);
                    return lb.B_2.a;
                }
        }
    }

    /**
     * This constructor always sets kind 2, so invoking the result always takes the launch branch.
     */
    public DeferredActionRunnable(Mb.B_2 scope, p3_2 state, Ab.a_2 function0) {
        this.kind = 2;
        this.$calendarState = scope;
        this.$showAddWarnDialog$delegate = state;
        this.$action = function0;
    }
}
