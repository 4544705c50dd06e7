/*
 * Captures all arguments of a ContentCard.ContentLabels call and re-issues that call each time it
 * is invoked with a new Composer. Those arguments are the title, subtitle and label, the two long
 * colour values, alignment, shape, click handler and colour function.
 */
package app.content.playback;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import app.layout.ContentScope;
import app.support.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final long color;
    public final String label;
    public final long textColor;
    public final Modifier.Companion alignment;
    public final ContentScope shape;
    public final Function0 onClick;
    /**
     * Held as the generic kotlin.Function type and passed on to ContentLabels unchanged.
     */
    public final Function colors;
    public final int changed;

    public LabeledContentLambda(String title, String subtitle, long color, String label, long textColor, Modifier.Companion alignment, ContentScope shape, Function0 onClick, Function colors, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.label = label;
        this.textColor = textColor;
        this.alignment = alignment;
        this.shape = shape;
        this.onClick = onClick;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only p0 is used. p1 is unboxed and discarded, so an argument that is not an Integer
        // still fails with ClassCastException.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The stored changed value gets its lowest bit set before it goes through
        // updateChangedFlags as the final argument.
        ContentCard.ContentLabels(this.title, this.subtitle, this.color, this.label, this.textColor, this.alignment, this.shape, this.onClick, this.colors, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
