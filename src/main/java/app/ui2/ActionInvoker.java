/*
 * Compose callback that calls DensityUtils.show with the stored flag and the flags from
 * ComposeUtils.changedFlags(1); its change argument is unboxed but never used.
 */
package app.ui2;

import app.support.ComposeUtils;
import app.support.DensityUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ActionInvoker implements Function2 {
    public final boolean flag;

    public ActionInvoker(int changed, boolean flag) {
        this.flag = flag;
    }

    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        boolean flag = this.flag;
        DensityUtils.show(flag, (Composer) composer, ComposeUtils.changedFlags(1));
        return Unit.INSTANCE;
    }
}
