/*
 * Replays ButtonsKt.ContentButton whenever it is called with a Composer. The captured values are
 * the text, click action, modifier, enabled flag, two colors, text style and letter spacing.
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
public final class StringSlotInvoker implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final long color;
    public final long textColor;
    public final TextStyle textStyle;
    /**
     * The letter spacing is carried as a long and passed unchanged right after the text style.
     */
    public final long letterSpacing;
    public final int changedFlags;
    /**
     * A second flag word, handed over unchanged as the final argument. Only changedFlags is
     * adjusted before the call.
     */
    public final int changedFlags2;

    public StringSlotInvoker(String text, Function0 onClick, Modifier modifier, boolean enabled, long color, long textColor, TextStyle textStyle, long letterSpacing, int changedFlags, int changedFlags2) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.color = color;
        this.textColor = textColor;
        this.textStyle = textStyle;
        this.letterSpacing = letterSpacing;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedFlags gets bit 0 set and goes through updateChangedFlags. The incoming Integer is
        // checked to be non-null and otherwise unused.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        long letterSpacing = this.letterSpacing;
        int changedFlags2 = this.changedFlags2;
        ButtonsKt.ContentButton(this.text, this.onClick, this.modifier, this.enabled, this.color, this.textColor, this.textStyle, letterSpacing, composer, updateChangedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
