/*
 * Function0 that pushes a captured boolean to its target. Kind 0 passes the value unchanged to
 * setDaysOnly on a CalendarSettingViewModel. Any other kind calls a Function1 with the value
 * inverted.
 */
package app.calendar4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvertFlagAction implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean value;


    public InvertFlagAction(int kind, Object target, boolean value) {
        this.kind = kind;
        this.target = target;
        this.value = value;

    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        boolean z = this.value;
        switch (this.kind) {
            case 0:
                ((CalendarSettingViewModel) obj).setDaysOnly(z);
                break;
            // z ^ true is the negation, so a captured true is delivered as Boolean.FALSE. The
            // target must be a Function1 here or the cast throws.
            default:
                ((Function1) obj).invoke(Boolean.valueOf(z ^ true));
                break;
        }
        return Unit.INSTANCE;
    }
}
