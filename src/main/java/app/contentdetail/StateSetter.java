package app.contentdetail;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetter implements Function1 {


    public final int kind;
    public final MutableState state;

    public StateSetter(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;

    }

    @Override
    public java.lang.Object invoke(java.lang.Object p1) {
        // Kind 0 stores the Offset (a packed value, boxed, so stored as it is). Any other kind requires
        // a Boolean and stores that same object. A null argument throws in both branches.
        switch (kind) {
            case 0 -> {
                Offset value = (Offset) p1;
                value.getClass();
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
            default -> {
                ((java.lang.Boolean) p1).booleanValue();
                state.setValue(p1);
                return Unit.INSTANCE;
            }
        }
    }
}
