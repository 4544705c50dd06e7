/*
 * Action that calls t(false) on an l_2 and then sets a MutableState to true.
 */
package app.schedule2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import u0.l_2;

public final class ResetFlagAction implements Function0 {
    public final int kind;
    public final l_2 scrollState;
    public final MutableState flagState;

    /**
     * visibilityState is kept in flagState; kind comes last and selects the branch in invoke.
     */
    public ResetFlagAction(l_2 scrollState, MutableState visibilityState, int kind) {
        this.kind = kind;
        this.scrollState = scrollState;
        this.flagState = visibilityState;
    }

    @Override
    public final Object invoke() {
        l_2 scrollState;
        MutableState visibilityState;
        float f;
        // Both branches make the same two calls in the same order, t(false) first and then
        // flagState set to TRUE.
        switch (this.kind) {
            case 0:

                visibilityState = this.flagState;
                scrollState = this.scrollState;

                scrollState.t(false);

                visibilityState.setValue(Boolean.TRUE);

                return Unit.INSTANCE;
            default:

                scrollState = this.scrollState;
                visibilityState = this.flagState;

                scrollState.t(false);
                f = EventEditorKt.FLOAT_A_SIZE;

                visibilityState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
