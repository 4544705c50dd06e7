/*
 * Function0 that resets a captured MutableState. Kinds 0 and 1 clear it to null, and any other
 * kind stores Boolean.FALSE. Each call writes exactly one value, so repeated calls leave the same
 * result.
 */
package app.calendar4;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int kind;
    public final MutableState state;


    public ResetStateAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;

    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(null);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
