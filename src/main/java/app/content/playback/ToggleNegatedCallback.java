/*
 * No-argument action that calls callback with the negation of the value captured at construction.
 */
package app.content.playback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleNegatedCallback implements Function0 {
    public final Function1 callback;
    public final boolean value;

    public ToggleNegatedCallback(Function1 callback, boolean value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // value never changes, so every invoke sends the same result. For example, an instance
        // built with true always sends false.
        this.callback.invoke(Boolean.valueOf(!value));
        return Unit.INSTANCE;
    }
}
