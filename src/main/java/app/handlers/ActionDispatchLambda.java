/*
 * Packs eight one-argument callbacks into one Function1 class. The constructor stores a branch
 * number and two captured objects, and invoke casts the argument and both captures to whatever
 * types that branch needs. Kinds 0 to 6 each have their own case, and every other kind runs the
 * default branch, which launches an offset-reset coroutine. A caller must pair each kind with
 * captures of the right types, because a mismatch only fails with a ClassCastException when invoke
 * runs. Branches that run only for their side effects return Unit.INSTANCE.
 */
package app.handlers;

import ui.OffsetUtils;

import kotlin.jvm.internal.Intrinsics;

import layout.LayoutSize;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.s_2;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import app.calendar7.CalendarViewModel;

import kotlin.Unit;

import app.content.playback.TransformState;
import app.content.playback.ResetImageOffset;

import app.home.ui.DorveRenSize;
import app.home.ui.Axis;

import app.cydato.MeasureConstraints;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.IntOffset;

import androidx.compose.ui.geometry.Offset;

import kotlinx.coroutines.sync.Mutex;

import errors.NoBranchException;

import permission.ProgressState;

import coroutines.RememberSaveableHelper;

import kotlinx.coroutines.CoroutineScope;

import schedule.ScheduleNotificationSetting;

import app.account2.LifecycleEventHandler;

import app.ui2.DisposableAction;

import app.ui.ContentSize;

import kotlin.jvm.functions.Function1;

/**
 * Function1 whose behaviour is selected by {@code kind}.
 */
public final class ActionDispatchLambda implements Function1 {
    /**
     * Read on every invoke; any value outside 0 to 6, including a negative one, selects the
     * default branch.
     */
    public final int kind;
    /**
     * Typed per kind: for example the progress callback in kind 0, a Context in kind 3, a Density
     * in kind 5 and a CoroutineScope in the default branch.
     */
    public final Object target;
    /**
     * Typed per kind: for example the error callback in kind 0, the ProgressState in kind 3 and
     * the TransformState in the default branch.
     */
    public final Object target2;

    public ActionDispatchLambda(int kind, Object target, Object target2) {
        this.kind = kind;
        this.target = target;
        this.target2 = target2;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:{
                ContentSize.Event it = (ContentSize.Event) p0;
                // Loaded and Empty events are accepted and ignored. Progress and error events each
                // go to their own optional callback, so a null callback drops that event without
                // error.
                if (it instanceof ContentSize.Event.Loaded) {

                } else if (it instanceof ContentSize.Event.ProgressEvent) {
                    Function1 progress_0 = (Function1) this.target;
                    if (progress_0 != null) {
                        progress_0.invoke(it);
                    }
                } else if (it instanceof ContentSize.Event.Error) {
                    Function1 error_0 = (Function1) this.target2;
                    if (error_0 != null) {
                        error_0.invoke(it);
                    }
                } else if (it instanceof ContentSize.Event.Empty) {

                } else {
                    // An event subtype outside the four handled ones fails here instead of being
                    // ignored.
                    throw new NoBranchException(0);
                }
                return Unit.INSTANCE;
            }
            case 1:{
                Density $this$offset = (Density) p0;
                Intrinsics.checkNotNullParameter($this$offset, "$this$offset");

                Axis thumbOffset = Axis.HORIZONTAL;
                // The icon size is measured along the horizontal axis against the captured
                // constraints, and the returned packed long is used directly as the offset's
                // packed x and y values.
                long thumbOffset2 = ((DorveRenSize) this.target).getIconSize(thumbOffset, (MeasureConstraints) this.target2);
                return new IntOffset(thumbOffset2);
            }
            case 2:{
                // The throwable is never inspected, so the mutex is released the same way whatever
                // the cause. Calling getClass on the owner first makes a null owner throw before
                // the unlock.
                Throwable throwable = (Throwable) p0;
                ((Mutex.Owner) this.target2).getClass();
                ((Mutex) this.target).unlock(null);
                return Unit.INSTANCE;
            }
            case 3:{
                boolean it = (boolean) p0;
                Context context = (Context) this.target;
                // A false argument opens this app's system details screen right away. A true
                // argument calls request() while the progress state is inactive, and opens the
                // same settings screen once it is active.
                if (!it) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                } else {
                    ProgressState progressState = (ProgressState) this.target2;
                    if (!progressState.isActive()) {
                        progressState.request();
                    } else {
                        Intent intent_0 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent_0.setData(Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent_0);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4:{
                Intrinsics.checkNotNullParameter((DisposableEffectScope) p0, "$this$DisposableEffect");
                // The new observer is bound to the calendar view model and added to the captured
                // owner's lifecycle. The returned DisposableAction is built from that same owner
                // and observer, so the dispose step can reach that exact instance.
                LifecycleEventHandler observer = new LifecycleEventHandler(2, (CalendarViewModel) this.target2);
                s_2 lifecycleOwner = (s_2) this.target;
                lifecycleOwner.getLifecycle().a(observer);
                return new DisposableAction(2, lifecycleOwner, observer);
            }
            case 5:{
                LayoutSize it = (LayoutSize) p0;
                Intrinsics.checkNotNullParameter(it, "it");
                // The packed size holds the width in the high 32 bits and the height in the low 32
                // bits. For example, 200 by 100 pixels is (200 << 32) | 100, which splits back
                // into 200 and 100. Each part is converted to dp with the captured density before
                // being repacked.
                long thumbOffset_0 = it.size();
                Density density = (Density) this.target;
                long progressSize = OffsetUtils.packOffset(density.toDp((int) (thumbOffset_0 >> 32)), density.toDp((int) (thumbOffset_0 & 0xffffffffL)));
                ((MutableState) this.target2).setValue(new DpKt(progressSize));
                return Unit.INSTANCE;
            }
            case 6:{
                ScheduleNotificationSetting it = (ScheduleNotificationSetting) p0;
                // The setting goes to the captured callback before the state is cleared to null,
                // so the callback still runs while that state holds its old value.
                Intrinsics.checkNotNullParameter(it, "setting");
                ((Function1) this.target).invoke(it);
                ((MutableState) this.target2).setValue(null);
                return Unit.INSTANCE;
            }
            default:{
                Offset offset = (Offset) p0;
                // The default branch serves every kind outside 0 to 6. It starts the reset with
                // the tapped offset in the captured scope and returns without waiting for it to
                // finish.
                ResetImageOffset resetImageOffset = new ResetImageOffset((TransformState) this.target2, offset, null);
                RememberSaveableHelper.launch((CoroutineScope) this.target, null, null, resetImageOffset, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
