/*
 * Writes a boolean into a MutableState as a no-argument action that returns Unit.INSTANCE. Kind 0
 * flips the current value and kind 3 sets it to true. Kinds 1 and 2, and every other kind, set it
 * to false.
 */
package app.schedule;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    
    public final int kind;
    public final MutableState flag;

    public ToggleAction(int kind, MutableState flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                var value = flag;
                // Unboxes the current value, so the state must hold a non-null Boolean or this
                // throws; true becomes false and false becomes true.
                value.setValue(((boolean)value.getValue()) == true ? false : true);
                return Unit.INSTANCE;
            }

            case 1: {
                this.flag.setValue(false);
                return Unit.INSTANCE;
            }

            case 2: {
                flag.setValue(false);
                return Unit.INSTANCE;
            }

            case 3: {
                flag.setValue(true);
                return Unit.INSTANCE;
            }

            default: {
                flag.setValue(false);
                return Unit.INSTANCE;
            }
        }
    }
}
