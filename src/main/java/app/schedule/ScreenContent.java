/*
 * Holds the arguments for one of two composables and calls it when given a Composer and an int,
 * discarding the int. The constructor used fixes kind: the String form sets 0 and draws a
 * selection list dialog, while the HomeScheduleUiData form sets 1 and draws an event panel. In
 * both branches, key and dialogState are cast back to the types their constructor stored.
 */
package app.schedule;

import app.feed.EventCalendarUi;
import app.feed.StateActionFunction;
import app.home.ui.HomeScheduleUiData;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final int kind;
    public final Object key;
    public final Function0 callback;
    public final Function1 dialogState;
    public final Function0 action;

    /**
     * The parameter order here is callback, action, dialogState, which differs from the field
     * order; invoke passes them in the dialog's order of key, callback, action, dialogState.
     */
    public ScreenContent(String key, Function0 callback, Function0 action, Function1 dialogState, int flags) {
        this.kind = 0;
        this.key = key;
        this.callback = callback;
        this.action = action;
        this.dialogState = dialogState;
        this.flags = flags;
    }
    public final int flags;

    public ScreenContent(HomeScheduleUiData uiData, Function0 callback, StateActionFunction state, Function0 action, int flags) {
        this.kind = 1;
        this.key = uiData;
        this.callback = callback;
        this.dialogState = state;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Both branches set the lowest bit of the stored flags before passing them through
                // updateChangedFlags.
                int i = this.flags;
                SelectionListDialogKt.showSelectionListDialog((String) this.key, this.callback, this.action, (Function1) this.dialogState, composer, RecomposeScopeImplKt.updateChangedFlags(1 | i));
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int i = this.flags;
                EventCalendarUi.EventPanel((HomeScheduleUiData) this.key, this.callback, (StateActionFunction) this.dialogState, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
