/*
 * Holds the arguments for a single ScheduleEditScreens.EventEditContent call and replays that call
 * when invoked with a Composer. The stored arguments are the UI state, the EventAction and the
 * callback and content functions. The two stored ints are each passed through
 * ComposeUtils.updateChangedFlags before the call. Only flags gets its lowest bit forced on first.
 */
package app.schedule2;

import androidx.compose.runtime.Composer;
import app.support.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentSection implements Function2 {
    public final int flags;
    public final int changedFlags;
    public final ScheduleViewModel.UiState state;
    public final EventAction config;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function2 content;
    public final Function1 onDetail;
    public final Function2 trailing;
    public final Function1 leading;
    public final Function1 onSubmit;
    public final Function1 onCancel;
    public final Function0 onReset;

    public ContentSection(ScheduleViewModel.UiState state, EventAction config, Function0 onDismiss, Function0 onConfirm, Function1 onSelect, Function1 onChange, Function2 content, Function1 onDetail, Function2 trailing, Function1 leading, Function1 onSubmit, Function1 onCancel, Function0 onReset, int flags, int changedFlags) {
        this.state = state;
        this.config = config;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.content = content;
        this.onDetail = onDetail;
        this.trailing = trailing;
        this.leading = leading;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onReset = onReset;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The changed argument must be an Integer or the cast on the next line throws
        // ClassCastException; its value is not used after that.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // OR-ing 1 into flags means the value handed on always has bit 0 set, whatever the caller
        // stored; for example, flags 6 becomes 7 before the call.
        int i = ComposeUtils.updateChangedFlags(1 | this.flags);
        EventAction eventAction = this.config;
        int changed = ComposeUtils.updateChangedFlags(this.changedFlags);
        // Fields go in the same order the constructor took them, followed by the composer and the
        // two derived ints; swapping two same-typed callbacks here would wire them to the wrong
        // parameters without any compile error.
        ScheduleEditScreens.EventEditContent(this.state, eventAction, this.onDismiss, this.onConfirm, this.onSelect, this.onChange, this.content, this.onDetail, this.trailing, this.leading, this.onSubmit, this.onCancel, this.onReset, composer, i, changed);
        return Unit.INSTANCE;
    }
}
