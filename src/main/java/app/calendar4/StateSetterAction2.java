/*
 * Function0 that writes a Boolean into a captured MutableState. Kinds 0, 1 and 2 all store true,
 * and any other kind, including negatives, stores false. Each call returns Unit.INSTANCE, and
 * repeated calls leave the same value.
 */
package app.calendar4;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction2 implements Function0 {
    public final int kind;
    public final MutableState state;


    public StateSetterAction2(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;

    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // kind == 0
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 1:
                // kind == 1
                Boolean skipResume = true;
                state.setValue(skipResume);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(true);
                return Unit.INSTANCE;
            default:
                this.state.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
