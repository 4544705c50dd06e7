/*
 * Restart lambda for FavoriteIpList. It replays the captured edit flag, selection set, modifier
 * and toggle callback with the Composer that Compose gives as the first argument.
 */
package app.favorites.ui;

import androidx.compose.ui.Modifier;

import app.support.ComposeUtils;

import androidx.compose.runtime.Composer;

import java.util.Set;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SectionComposable implements Function2 {
    public final boolean editable;
    public final Set selectedItems;
    public final Modifier modifier;
    public final Function2 onToggle;

    /**
     * The changed argument is not kept; invoke recomputes the flags from the constant 1.
     */
    public SectionComposable(boolean editable, Set selectedItems, Modifier modifier, Function2 onToggle, int changed) {
        this.editable = editable;
        this.selectedItems = selectedItems;
        this.modifier = modifier;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags = ComposeUtils.updateChangedFlags(1);
        Function2 function2 = this.onToggle;
        FavoriteIpsKt.FavoriteIpList(this.editable, this.selectedItems, this.modifier, function2, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
