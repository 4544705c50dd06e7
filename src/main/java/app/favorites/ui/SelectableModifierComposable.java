/*
 * Restart lambda that redraws SelectionIndicator with the captured checked and enabled flags and
 * the modifier.
 */
package app.favorites.ui;

import androidx.compose.ui.Modifier;

import app.support.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SelectableModifierComposable implements Function2 {
    public final Modifier modifier;
    public final boolean checked;
    public final boolean enabled;

    /**
     * The parameter order is checked, enabled, modifier, changed. Invoke ignores changed and
     * passes the fixed value 385 to updateChangedFlags.
     */
    public SelectableModifierComposable(boolean checked, boolean enabled, Modifier modifier, int changed) {
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier = this.modifier;
        FavoriteIpsKt.SelectionIndicator(this.checked, this.enabled, modifier, (Composer) obj, ComposeUtils.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
