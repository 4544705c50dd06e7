/*
 * Replays ContentCard.ContentCardItem each time it is invoked with a Composer. It uses the stored
 * content data, the two long colours, click handler, content composable, alignment, shape and
 * flags.
 */
package app.content.playback;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.content2.ContentData;
import app.layout.DayParams;
import app.support.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentLambda implements Function2 {
    public final ContentData state;
    public final long color;
    public final long contentColor;
    public final Function0 onClick;
    public final Function2 content;
    public final Modifier.Companion alignment;
    public final DayParams shape;
    /**
     * Forwarded as the final argument of ContentCardItem.
     */
    public final int flags;

    public SurfaceContentLambda(ContentData state, long color, long contentColor, Function0 onClick, Function2 content, Modifier.Companion alignment, DayParams shape, int changed, int flags) {
        this.state = state;
        this.color = color;
        this.contentColor = contentColor;
        this.onClick = onClick;
        this.content = content;
        this.alignment = alignment;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // ContentCardItem gets the constant updateChangedFlags(1), followed by the stored flags.
        // The Integer second argument is discarded.
        ContentCard.ContentCardItem(this.state, this.color, this.contentColor, this.onClick, this.content, this.alignment, this.shape, composer, ComposeUtils.updateChangedFlags(1), this.flags);
        return Unit.INSTANCE;
    }
}
