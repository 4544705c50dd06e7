/*
 * Restart lambda that re-invokes FavoriteIpRow when Compose recomposes it. It replays the captured
 * favorite, the selection and edit flags and the toggle callback, with the Composer passed as the
 * first argument.
 */
package app.favorites.ui;

import app.nintendo.model.FavoriteIp;

import app.support.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ControlsSectionComposable implements Function2 {
    public final FavoriteIp favoriteIp;
    public final boolean selected;
    public final boolean editable;
    public final Function2 onToggle;

    /**
     * The changed argument is accepted but not stored; invoke always passes updateChangedFlags(1)
     * instead.
     */
    public ControlsSectionComposable(FavoriteIp favoriteIp, boolean selected, boolean editable, Function2 onToggle, int changed) {
        this.favoriteIp = favoriteIp;
        this.selected = selected;
        this.editable = editable;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FavoriteIp favoriteIp = this.favoriteIp;
        FavoriteIpsKt.FavoriteIpRow(favoriteIp, this.selected, this.editable, this.onToggle, (Composer) obj, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
