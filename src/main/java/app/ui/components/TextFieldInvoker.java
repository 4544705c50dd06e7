/*
 * Replays UrlImage.RemoteImage whenever it is called with a Composer. The captured values are the
 * title, modifier, two DayCell values, a line limit, keyboard options and an alignment.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.Alignment;
import app.support.ComposeUtils;
import kotlin.Unit;
import androidx.compose.foundation.text.KeyboardOptions;
import painting.DayCell;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * A lambda implementation.
 */
public final class TextFieldInvoker implements Function2 {
    public final Modifier modifier;
    public final DayCell labelStyle;
    /**
     * A boxed Integer that may be null, passed through as is.
     */
    public final Integer maxLines;
    /**
     * Holds the KeyboardOptions given to the constructor as keyboardOptions. EAN likewise holds
     * the Alignment given as paddings.
     */
    public final KeyboardOptions shape;
    public final DayCell textStyle;
    public final Alignment EAN;
    public final String title;
    public final int changedFlags;
    /**
     * Passed unchanged as the final argument to RemoteImage. Only changedFlags is adjusted.
     */
    public final int dayCellImpl;

    public TextFieldInvoker(String title, Modifier modifier, DayCell textStyle, DayCell labelStyle, Integer maxLines,
                            KeyboardOptions keyboardOptions, Alignment paddings, int changedFlags, int dayCellImpl) {
        this.title = title;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.labelStyle = labelStyle;
        this.maxLines = maxLines;
        this.shape = keyboardOptions;
        this.EAN = paddings;
        this.changedFlags = changedFlags;
        this.dayCellImpl = dayCellImpl;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedFlags gets bit 0 set before updateChangedFlags. The Integer argument is checked
        // and then ignored. textStyle is passed before labelStyle, in the constructor's order.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        Alignment alignment = this.EAN;
        int dayCellImpl = this.dayCellImpl;
        UrlImage.RemoteImage(this.title, this.modifier, this.textStyle, this.labelStyle, this.maxLines, this.shape, alignment, composer, updateChangedFlags, dayCellImpl);
        return Unit.INSTANCE;
    }
}
