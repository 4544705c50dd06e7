/*
 * Replays SettingsRowsKt.headerText with a stored text and modifier whenever it is called with a
 * composer. No defaults mask is kept, so the callee gets four arguments.
 */
package app.ui.lambdas;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.support.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class LabelInvoker implements Function2 {

    public final String text;

    public final Modifier.a_2 modifier;

    public final int changed;

    public LabelInvoker(String text, Modifier.a_2 modifier, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A null or non-Integer second argument throws before the header is drawn.
        SettingsRowsKt.headerText(this.text, this.modifier, composer, ComposeUtils.adjustChangedBits(this.changed | 1));
        return Unit.INSTANCE;
    }
}
