/*
 * Runs the captured action when invoked and always returns Unit. The kind only decides whether a
 * null action is tolerated.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A lambda implementation.
 */
public final class NullableActionLambda implements Function0 {
    public final int kind;
    public final Function0 action;

    public NullableActionLambda(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 and every kind other than 1 skip a null action silently.
            case 0: {
                Function0 action = this.action;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Kind 1 calls the action without a null check, so a null action throws a
                // NullPointerException here.
                this.action.invoke();
                return Unit.INSTANCE;
            default: {
                Function0 action = this.action;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
