/*
 * Wraps a no-argument action, runs it on invoke and always returns Unit.
 */
package app.content.playback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public DelegatingAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The case 0 branch and the default branch both invoke action, so kind does not change
        // what runs.
        switch (kind)  {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
