/*
 * Wraps a NavController as a no-argument Kotlin function that navigates up one destination when
 * invoked; the kind 0 case and the default case run the same call, so the kind stored by the
 * constructor does not change what happens.
 */
package app.settings.ui;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Function0<Unit> {
    public final int kind;
    public final NavController target;

    public ActionRunnable(NavController target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                this.target.navigateUp();
                return Unit.INSTANCE;
            default:
                this.target.navigateUp();
                return Unit.INSTANCE;
        }
    }
}
