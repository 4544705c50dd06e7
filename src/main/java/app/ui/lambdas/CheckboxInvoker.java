/*
 * Holds every argument of SettingsRowsKt.checkboxRow and repeats that call whenever it is invoked
 * with a composer. Each replay uses the same label, checked state, callback, modifier, description
 * and enabled flag.
 */
package app.ui.lambdas;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.support.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class CheckboxInvoker implements Function2 {

    public final boolean enabled;

    public final int changed;

    public final int defaults;

    public final String label;

    public final boolean checked;

    public final Function1 onCheckedChange;

    public final Modifier.a_2 modifier;

    public final String description;

    public CheckboxInvoker(String label, boolean checked, Function1 onCheckedChange, Modifier.a_2 modifier, String description, boolean enabled, int changed, int defaults) {
        this.label = label;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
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
        // The Integer given to invoke is checked for type and null, then ignored. The callee gets
        // the stored changed value with bit 0 set, passed through adjustChangedBits, and gets
        // defaults unchanged.
        SettingsRowsKt.checkboxRow(this.label, this.checked, this.onCheckedChange, this.modifier, this.description, this.enabled, composer, ComposeUtils.adjustChangedBits(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
