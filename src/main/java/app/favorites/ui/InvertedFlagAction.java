/*
 * Click action that asks the toggle callback to flip a favorite's selection. It passes the
 * favorite and the negation of the captured flag, so selected true sends false and selected false
 * sends true.
 */
package app.favorites.ui;

import app.nintendo.model.FavoriteIp;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InvertedFlagAction implements Function0 {
    public final Function2 onToggle;
    public final FavoriteIp favoriteIp;
    public final boolean selected;

    public InvertedFlagAction(Function2 onToggle, FavoriteIp favoriteIp, boolean selected) {
        this.onToggle = onToggle;
        this.favoriteIp = favoriteIp;
        this.selected = selected;
    }

    @Override
    public final Object invoke() {
        return run();
    }

    public final Object run() {
        Function2 function2 = this.onToggle;
        // A null callback makes the action a no-op; Unit is returned either way.
        if (function2 != null) {
            function2.invoke(this.favoriteIp, Boolean.valueOf(!this.selected));
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
