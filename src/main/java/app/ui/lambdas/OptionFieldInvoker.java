/*
 * Keeps the label, click callback, modifier, value text and enabled flag for
 * SettingsRowsKt.clickableLabelItem and calls it again with the composer it receives.
 */
package app.ui.lambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.support.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class OptionFieldInvoker implements Function2 {

    public final boolean enabled;

    public final int changed;

    public final int defaults;

    public final String label;

    public final Function0 onClick;

    public final Modifier.a_2 modifier;

    public final String value;

    public OptionFieldInvoker(String label, Function0 onClick, Modifier.a_2 modifier, String value, boolean enabled, int changed, int defaults) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.value = value;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Here value follows the modifier, whereas labelValueItem in DualLabelInvoker takes it
        // right after the label. changed gets bit 0 set before adjustChangedBits, and defaults is
        // forwarded as stored.
        SettingsRowsKt.clickableLabelItem(this.label, this.onClick, this.modifier, this.value, this.enabled, composer, ComposeUtils.adjustChangedBits(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
