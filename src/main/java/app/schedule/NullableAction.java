/*
 * Invokes a wrapped action as a no-argument function and returns Unit.INSTANCE. Kind 0, and every
 * kind other than 1, skips a null action. Kind 1 calls the action without a check, so a null
 * action there throws NullPointerException.
 */
package app.schedule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableAction implements Function0 {

    public final int kind;
    public final Function0 action;

    public NullableAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        var action = this.action;
        switch (kind) {
            case 0: {
                if (action != null) {
                    action.invoke();
                }

                break;
            }

            case 1: {
                action.invoke();

                break;
            }

            default: {
                if (action != null) {
                    action.invoke();
                }
            }
        }
        
        return Unit.INSTANCE;
    }
}
