/*
 * Holds the arguments of one DialogsKt.DialogBody call so it can be run again. Each invoke takes a
 * Composer and an Integer and calls DialogBody with the same captured values and flags.
 */
package app.ui.components;

import androidx.compose.ui.d_2;
import app.support.ComposeUtils;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

public final class BoundComposable implements Function2 {
    public final ComposableLambda painter;
    public final d_2 modifier;
    public final String contentDescription;
    public final Function0 onClick;
    public final boolean enabled;
    public final Function3 content;
    public final ComposableLambda placeholder;
    public final int changedFlags;
    public final int defaultFlags;
    public BoundComposable(ComposableLambda painter, d_2 modifier, String contentDescription, Function0 onClick, boolean enabled, Function3 content, ComposableLambda placeholder, int changedFlags, int defaultFlags) {
        this.painter = painter;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.enabled = enabled;
        this.content = content;
        this.placeholder = placeholder;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Integer argument is only null-checked through getClass, which throws if it is null;
        // its value is not used.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is ORed into the captured changed flags before updateChangedFlags, while
        // defaultFlags is passed to DialogBody unchanged as the last argument.
        int changed = ComposeUtils.updateChangedFlags(changedFlags | 1);
        DialogsKt.DialogBody(painter, modifier, contentDescription, onClick, enabled, content, placeholder, (Composer) composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
