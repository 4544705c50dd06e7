/*
 * Click handler whose kind picks one of four actions built from the scope, target and callback
 * slots. It can launch a SaveTimeContinuation, request permissions and then notify, launch a
 * WaitThenInvoke coroutine, or stop a content trace and then invoke the scope. The slot roles
 * change with kind, so the field names fit only loosely.
 */
package app.ui.components;

import android.content.Context;

import app.analytics.ContentTracker;
import app.contentdetail.ContentUiModel;
import app.error2.ErrorState;
import app.onboarding.WaitThenInvoke;
import kotlinx.coroutines.BuildersKt;

public final class ClickAction implements Ab.a_2 {
    public final int kind;
    public final Object scope;
    public final Object target;
    public final Object callback;

    public ClickAction(Object scope, Object target, Object callback, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                {
                    SaveTimeContinuation continuation = new SaveTimeContinuation((ErrorUiListener) target, (ErrorState) callback, null);
                    BuildersKt.launch((Mb.B_2) scope, null, null, continuation, 3);
                    return lb.B_2.a;
                }
            // The callback runs right after requestPermissions returns, never before it.
            case 1:
                {
                    ((PermissionCallbackState) scope).requestPermissions((Context) target);
                    ((Ab.a_2) callback).a();
                    return lb.B_2.a;
                }
            case 2:
                {
                    WaitThenInvoke waitThenInvoke = new WaitThenInvoke((a0.p3_2) target, (Ab.a_2) callback, null);
                    BuildersKt.launch((Mb.B_2) scope, null, null, waitThenInvoke, 3);
                    return lb.B_2.a;
                }
            // Reads the holder's current value, which must be a MagazineSectionUiModel or the cast
            // throws. It stops the trace for that contentId before invoking the Ab.a_2 held in
            // scope.
            default:
                {
                    String contentId = ((ContentUiModel.MagazineSectionUiModel) ((d0.h0_2) callback).getValue()).contentId;
                    ((ContentTracker) target).stopTrace(contentId);
                    ((Ab.a_2) scope).a();
                    return lb.B_2.a;
                }
        }
    }
}
