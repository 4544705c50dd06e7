/*
 * Wraps one of two composable calls as a two-argument function of a Composer and a changed mask.
 * The constructor used sets kind: the title constructor makes invoke draw ScreenHeader with the
 * callback, and the modifier constructor makes it draw AboutScreen with the callback and that
 * modifier.
 */
package app.soundcheck;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.about.AboutScreenKt;

import app.support.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ViewActionInvoker implements Function2 {
    // 0: screen header with a title, otherwise: about screen with a modifier
    public final int kind;
    public final Function0 callback;
    /**
     * Holds the title String when kind is 0 and the modifier when kind is 1, and invoke casts it
     * by kind.
     */
    public final Object target;

    public ViewActionInvoker(String title, Function0 callback, int changed) {
        this.kind = 0;
        this.target = title;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Composer c = (Composer) composer;
        ((Integer) changed).getClass();
        switch (kind) {
            case 0:
                int headerFlags = ComposeUtils.updateChangedFlags(1);
                ScreenHeaderKt.ScreenHeader((String) this.target, this.callback, c, headerFlags);
                return Unit.a;
            default:
                int aboutFlags = ComposeUtils.updateChangedFlags(1);
                AboutScreenKt.AboutScreen(aboutFlags, this.callback, (androidx.compose.ui.d_2) this.target, c);
                return Unit.a;
        }
    }

    public ViewActionInvoker(Function0 callback, androidx.compose.ui.d_2 modifier, int changed) {
        this.kind = 1;
        this.callback = callback;
        this.target = modifier;
    }
}
