/*
 * Captures the arguments of CharacterButtons.labeledButton, including a ComposableLambdaImpl
 * content slot, and calls it again with the composer it is invoked with.
 */
package app.ui.lambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.support.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;

public final class ContentInvoker implements Function2 {

    public final String label;

    public final Function0 onClick;

    public final Modifier modifier;

    public final ComposableLambdaImpl content;

    public final int changed;

    public final int defaults;

    public ContentInvoker(String label, Function0 onClick, Modifier modifier, ComposableLambdaImpl content, int changed, int defaults) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The second argument must be a non-null Integer or the cast throws, but its value is
        // unused. For example, a stored changed of 0 reaches the callee as adjustChangedBits(1),
        // and defaults passes through as stored.
        CharacterButtons.labeledButton(this.label, this.onClick, this.modifier, this.content, composer, ComposeUtils.adjustChangedBits(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
