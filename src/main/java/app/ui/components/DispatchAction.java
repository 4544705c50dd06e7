/*
 * A no-argument callback whose kind selects one of eleven actions on a captured target and
 * argument, whose types differ per kind. The actions are direct callback calls, MutableState
 * updates, or coroutines launched on a scope. Kinds 0 to 9 each have a case, and any other value,
 * negative ones included, falls to the delete-confirmation branch. Every branch returns Unit.
 */
package app.ui.components;

import android.content.Context;
import app.announcement.FeedItemData;
import app.calendar9.OpenCalendarEventAction;
import app.calendar.StateHolderCoroutine;
import app.content.playback.ResetScrollState;
import app.content.playback.TransformState;
import app.error2.ErrorState;
import app.favorite.DeleteConfirmDialogState;
import app.home.ui.HomeScheduleUiData;
import app.npf2.AlarmViewModel;
import app.npf2.NpfViewModel;
import app.npf2.RepositoryCallCoroutine;
import app.schedule2.EventAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import java.time.LocalDate;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import androidx.compose.runtime.MutableState;
import schedule.Schedule;
import scopes.RememberSaveableHelper;
import widgets.StateHolder;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object arg;
    public DispatchAction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 hands the error state to the listener.
            case 0:
                ((ErrorUiListener) target).showError((ErrorState) arg);
                return Unit.INSTANCE;
            case 1: {
                Function1 trackingCallback = (Function1) target;
                // Kinds 1 and 6 accept a null callback and then do nothing.
                if (trackingCallback != null) {
                    trackingCallback.invoke((FeedItemData) arg);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Only the today date from the schedule data is passed to the function reference.
                LocalDate currentDate = ((HomeScheduleUiData) arg).today;
                ((FunctionReference) target).invoke(currentDate);
                return Unit.INSTANCE;
            }
            case 3:
                // Sets the second state to true only while the alarm UI state reports not started;
                // once it has started, a call changes nothing.
                if (!((AlarmViewModel.UiState) ((MutableState) target).getValue()).started) {
                    Boolean enabled = true;
                    ((MutableState) arg).setValue(enabled);
                }
                return Unit.INSTANCE;
            case 4: {
                NpfViewModel npf = (NpfViewModel) target;
                // getClass throws if the view model is null before anything is launched. The
                // repository call then runs on the coroutine scope obtained from the view model.
                npf.getClass();
                Context npfContext = (Context) arg;
                Intrinsics.checkNotNullParameter(npfContext, "context");
                RememberSaveableHelper.launch(androidx.lifecycle.S_2.a(npf), null, null, new RepositoryCallCoroutine(npf, npfContext, null), 3);
                return Unit.INSTANCE;
            }
            case 5: {
                EventAction.Edit editAction = (EventAction.Edit) arg;
                // Passes the event id and its start time in milliseconds, boxed as Long, to the
                // open-event action.
                Long editTimestamp = editAction.startedAtMillis;
                ((OpenCalendarEventAction) target).invoke(editAction.eventId, editTimestamp);
                return Unit.INSTANCE;
            }
            case 6: {
                Function1 trackingCallback = (Function1) target;
                if (trackingCallback != null) {
                    trackingCallback.invoke((Schedule) arg);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // The state is set to true before the callback runs, so the callback already sees
                // the pending value.
                Boolean pending = true;
                ((MutableState) arg).setValue(pending);
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                // Kinds 8 and 9 only launch a coroutine on the captured scope: one works on the
                // TransformState and the other on the StateHolder.
                ResetScrollState resetScroll = new ResetScrollState((TransformState) arg, null);
                RememberSaveableHelper.launch((CoroutineScope) target, null, null, resetScroll, 3);
                return Unit.INSTANCE;
            }
            case 9: {
                StateHolderCoroutine clearFocus = new StateHolderCoroutine((StateHolder) arg, null);
                RememberSaveableHelper.launch((CoroutineScope) target, null, null, clearFocus, 3);
                return Unit.INSTANCE;
            }
            default: {
                // The pending item id and the request id of the Show state go to the two-argument
                // callback in that order.
                DeleteConfirmDialogState.Show deleteAction = (DeleteConfirmDialogState.Show) arg;
                String itemId = deleteAction.pendingItemId;
                String pendingRequestId = deleteAction.requestId;
                ((Function2) target).invoke(itemId, pendingRequestId);
                return Unit.INSTANCE;
            }
        }
    }
}
