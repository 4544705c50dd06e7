/*
 * Stores the label, value, click callback, modifier, description and enabled flag for
 * SettingsRowsKt.labelValueItem. Invoking it repeats that call with the given composer.
 */
package app.ui.lambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.support.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class DualLabelInvoker implements Function2 {

    public final boolean enabled;

    public final int changed;

    public final int defaults;

    public final String label;

    public final String value;

    public final Function0 onClick;

    public final Modifier.a_2 modifier;

    public final String description;

    public DualLabelInvoker(String label, String value, Function0 onClick, Modifier.a_2 modifier, String description, boolean enabled, int changed, int defaults) {
        this.label = label;
        this.value = value;
        this.onClick = onClick;
        this.modifier = modifier;
        this.description = description;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the stored changed bits are forwarded, after bit 0 is set and they pass through
        // adjustChangedBits. The Integer given to invoke is cast and null-checked, but its value
        // is dropped, and defaults goes through untouched.
        SettingsRowsKt.labelValueItem(this.label, this.value, this.onClick, this.modifier, this.description, this.enabled, composer, ComposeUtils.adjustChangedBits(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
