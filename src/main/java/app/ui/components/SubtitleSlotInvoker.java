/*
 * Replays ButtonsKt.SmallButton whenever it is called with a Composer. The captured values are the
 * text, click action, modifier, container and content colors, text style and letter spacing.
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
public final class SubtitleSlotInvoker implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final TextStyle textStyle;
    public final long letterSpacing;
    /**
     * The only flag word in this class. SmallButton receives it with bit 0 set after
     * updateChangedFlags, and no second flag word is passed.
     */
    public final int changedFlags;

    public SubtitleSlotInvoker(String text, Function0 onClick, Modifier modifier, long containerColor, long contentColor, TextStyle textStyle, long letterSpacing, int changedFlags) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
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
        // The Integer argument is only checked for null and type and has no effect on the flags.
        // containerColor is passed before contentColor.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        TextStyle textStyle = this.textStyle;
        long letterSpacing = this.letterSpacing;
        ButtonsKt.SmallButton(this.text, this.onClick, this.modifier, this.containerColor, this.contentColor, textStyle, letterSpacing, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
