/*
 * Function0 with the same effect as InvertFlagAction. Kind 0 passes the captured flag to
 * setDaysOnly, and every other kind invokes a Function1 with its negation. Each case returns
 * Unit.INSTANCE directly.
 */
package app.calendar4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvertFlagAction2 implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean value;


    public InvertFlagAction2(int kind, Object target, boolean value) {
        this.kind = kind;
        this.target = target;
        this.value = value;

    }

    @Override
    public final Object invoke() {
        boolean z = this.value;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((CalendarSettingViewModel) obj).setDaysOnly(z);
                return Unit.INSTANCE;
            // A captured false is delivered as Boolean.TRUE. Negative kinds also land here.
            default:
                ((Function1) obj).invoke(Boolean.valueOf(!z));
                return Unit.INSTANCE;
        }
    }
}
