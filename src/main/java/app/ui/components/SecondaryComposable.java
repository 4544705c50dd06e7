/*
 * Holds the arguments of one DialogsKt.TwoButtonDialog call and runs it again with the same values
 * whenever invoke is called with a Composer and an Integer.
 */
package app.ui.components;

import androidx.compose.ui.d_2;
import app.support.ComposeUtils;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SecondaryComposable implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final d_2 modifier;
    public final ComposableLambda icon;
    public final String label;
    public final String hint;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;
    public SecondaryComposable(String title, String subtitle, Function0 onClick, Function0 onLongClick, d_2 modifier, ComposableLambda icon, String label, String hint, boolean enabled, int changedFlags, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.icon = icon;
        this.label = label;
        this.hint = hint;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Integer argument is only null-checked; its value is not used.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is ORed into the captured changed flags before updateChangedFlags, and
        // defaultFlags goes through unchanged as the last argument on every call.
        int changed = ComposeUtils.updateChangedFlags(changedFlags | 1);
        DialogsKt.TwoButtonDialog(title, subtitle, onClick, onLongClick, modifier, icon, label, hint, enabled, (Composer) composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
