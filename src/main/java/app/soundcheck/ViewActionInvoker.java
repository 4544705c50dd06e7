package app.soundcheck;

import Ab.a_2;
import Ab.p_2;

import app.about.AboutScreenKt;

import app.support.ComposeUtils;

import d0.j_2;

import lb.B_2;

/**
 * Holds one of two composable bodies, picked by kind. The target field holds the title String when
 * kind is 0 and a modifier otherwise, so the casts in invoke rely on which constructor ran.
 */
public final class ViewActionInvoker implements p_2 {
    // 0: screen header with a title, otherwise: about screen with a modifier
    public final int kind;
    public final a_2 callback;
    public final Object target;

    public ViewActionInvoker(String title, a_2 callback, int changed) {
        this.kind = 0;
        this.target = title;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        j_2 c = (j_2) composer;
        ((Integer) changed).getClass();
        switch (kind) {
            case 0:
                int headerFlags = ComposeUtils.updateChangedFlags(1);
                ScreenHeaderKt.ScreenHeader((String) this.target, this.callback, c, headerFlags);
                return B_2.a;
            default:
                int aboutFlags = ComposeUtils.updateChangedFlags(1);
                // AboutScreen takes the flags first and the composer last, unlike ScreenHeader.
                AboutScreenKt.AboutScreen(aboutFlags, this.callback, (androidx.compose.ui.d_2) this.target, c);
                return B_2.a;
        }
    }

    public ViewActionInvoker(a_2 callback, androidx.compose.ui.d_2 modifier, int changed) {
        this.kind = 1;
        this.callback = callback;
        this.target = modifier;
    }
}
