/*
 * Replays ButtonsKt.AccentButton whenever it is called with a Composer. The captured values are
 * the text, click action, modifier element, enabled flag, two colors, text style and letter
 * spacing.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;

import app.support.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

/**
 * A lambda implementation.
 */
public final class TitleSlotInvoker implements Function2 {
    public final String text;
    public final Function0 onClick;
    /**
     * Typed as Modifier.Element, a single modifier element rather than a general Modifier chain.
     */
    public final Modifier.Element modifier;
    public final boolean enabled;
    public final long containerColor;
    public final long contentColor;
    public final TextStyle textStyle;
    public final long letterSpacing;
    public final int changedFlags;

    public TitleSlotInvoker(String text, Function0 onClick, Modifier.Element modifier, boolean enabled, long containerColor, long contentColor, TextStyle textStyle, long letterSpacing, int changedFlags) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.textStyle = textStyle;
        this.letterSpacing = letterSpacing;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedFlags gets bit 0 set and goes through updateChangedFlags. The incoming Integer
        // only has to be a non-null Integer.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        TextStyle textStyle = this.textStyle;
        long letterSpacing = this.letterSpacing;
        // Arguments follow the constructor order, with containerColor before contentColor and
        // letterSpacing last before the composer.
        ButtonsKt.AccentButton(this.text, this.onClick, this.modifier, this.enabled, this.containerColor, this.contentColor, textStyle, letterSpacing, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
