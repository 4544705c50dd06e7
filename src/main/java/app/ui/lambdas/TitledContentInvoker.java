/*
 * Replays SettingsRowsKt.titledContainer with a stored title, modifier and ComposableLambdaImpl
 * content, using whatever composer the Function2 is called with.
 */
package app.ui.lambdas;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.support.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;

public final class TitledContentInvoker implements Function2 {

    public final String title;

    public final Modifier modifier;

    public final ComposableLambdaImpl content;

    /**
     * The flags captured at construction. invoke forwards these rather than its own Integer
     * argument.
     */
    public final int changed;

    /**
     * Passed to titledContainer without change.
     */
    public final int defaults;

    public TitledContentInvoker(String title, Modifier modifier, ComposableLambdaImpl content, int changed, int defaults) {
        this.title = title;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A null second argument throws NullPointerException from getClass, and a non-Integer one
        // throws ClassCastException, before anything is drawn.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // titledContainer takes the title, modifier, content and composer first and the flags and defaults last. Bit 0
        // is set first, so changed 6 becomes 7.
        SettingsRowsKt.titledContainer(this.title, this.modifier, this.content, composer, ComposeUtils.adjustChangedBits(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
