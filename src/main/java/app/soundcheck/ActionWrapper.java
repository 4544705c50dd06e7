package app.soundcheck;

import Ab.a_2;
import Ab.p_2;

import app.support.ComposeUtils;

import d0.j_2;

import lb.B_2;

/**
 * Holds one of two composable bodies, picked by kind. The secondary field is a title String when
 * kind is 0 and a second a_2 callback otherwise, so the casts in invoke depend on which
 * constructor built the instance.
 */
public final class ActionWrapper implements p_2 {
    // 0: screen header with a title, otherwise: content with two actions
    public final int kind;
    public final a_2 primary;
    public final Object secondary;

    public ActionWrapper(String title, a_2 primary, int changed) {
        this.kind = 0;
        this.secondary = title;
        this.primary = primary;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        j_2 c = (j_2) composer;
        ((Integer) changed).getClass();
        switch (kind) {
            case 0:
                int headerFlags = ComposeUtils.updateChangedFlags(1);
                ScreenHeaderKt.ScreenHeaderWithDefaults((String) this.secondary, this.primary, c, headerFlags);
                return B_2.a;
            default:
                int actionFlags = ComposeUtils.updateChangedFlags(1);
                ComposeUtils.ActionButtons(this.primary, (a_2) this.secondary, c, actionFlags);
                return B_2.a;
        }
    }

    public ActionWrapper(a_2 primary, a_2 secondary, int changed) {
        this.kind = 1;
        this.primary = primary;
        this.secondary = secondary;
    }
}
