/*
 * Captures a ThrottledClick, a modifier, a click callback and a content lambda. When invoked, it
 * hands them to CharacterButtons.clickableButton along with the given composer.
 */
package app.ui.lambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.support.ComposeUtils;
import app.ui2.ThrottledClick;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;

public final class ModifierInvoker implements Function2 {

    public final ThrottledClick throttledClick;

    public final Modifier modifier;

    public final Function0 onClick;

    public final ComposableLambdaImpl content;

    public final int changed;

    public ModifierInvoker(ThrottledClick throttledClick, Modifier modifier, Function0 onClick, ComposableLambdaImpl content, int changed) {
        this.throttledClick = throttledClick;
        this.modifier = modifier;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // clickableButton takes the adjusted flags first and the content last, so its argument
        // order differs from the field order. A stored changed of 4 is sent as
        // adjustChangedBits(5). The second invoke argument must be a non-null Integer but is
        // otherwise unused.
        CharacterButtons.clickableButton(ComposeUtils.adjustChangedBits(this.changed | 1), this.onClick, this.throttledClick, this.modifier, composer, this.content);
        return Unit.INSTANCE;
    }
}
