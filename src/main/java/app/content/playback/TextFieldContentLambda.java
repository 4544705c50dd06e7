/*
 * Replays LabeledCheckbox.LabeledCheckbox with the stored text, enabled flag, onValueChange
 * callback and modifier each time it is invoked with a Composer.
 */
package app.content.playback;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.support.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContentLambda implements Function2 {
    public final String text;
    public final boolean enabled;
    /**
     * Forwarded unchanged to LabeledCheckbox as its third argument.
     */
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final int changed;

    public TextFieldContentLambda(String text, boolean enabled, Function1 onValueChange, Modifier modifier, int changed) {
        this.text = text;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The Integer second argument is discarded. The stored changed value, with its lowest bit
        // set, goes through updateChangedFlags as the final argument.
        LabeledCheckbox.LabeledCheckbox(this.text, this.enabled, this.onValueChange, this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
