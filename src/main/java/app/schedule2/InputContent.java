/*
 * Composable lambda that keeps the arguments of one EventEditorKt.LabeledTextField call and
 * replays it with the Composer supplied at invoke time.
 */
package app.schedule2;

import N.H0_2;
import P.e_2;
import P.f_2;
import androidx.compose.runtime.Composer;
import app.support.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import w.u0_2;

public final class InputContent implements Function2 {
    public final f_2 value;
    public final androidx.compose.ui.d_2 modifier;
    public final H0_2 colors;
    public final e_2 range;
    public final u0_2 style;
    public final String label;
    public final int flags;
    public final int changedFlags;

    /**
     * keyboardOptions and keyboardActions are stored in the fields named range and style, and
     * invoke passes them to LabeledTextField in those same positions.
     */
    public InputContent(f_2 value, androidx.compose.ui.d_2 modifier, H0_2 colors, e_2 keyboardOptions, u0_2 keyboardActions, String label, int flags, int changedFlags) {
        this.value = value;
        this.modifier = modifier;
        this.colors = colors;
        this.range = keyboardOptions;
        this.style = keyboardActions;
        this.label = label;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        f_2 value = this.value;
        String label = this.label;
        // Only flags gets bit 0 set before ComposeUtils.updateChangedFlags; changedFlags is
        // forwarded untouched as the final argument.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1 | this.flags);
        int changed = this.changedFlags;
        // modifier, colors, range and style here resolve to the final instance fields, so every
        // invocation reuses the values captured at construction.
        EventEditorKt.LabeledTextField(value, modifier, colors, range, style, label, composer, updateChangedFlags, changed);
        return Unit.INSTANCE;
    }
}
