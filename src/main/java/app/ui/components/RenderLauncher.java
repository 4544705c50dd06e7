/*
 * Restart callback for PullToRefreshComponents.PullRefreshIndicator that runs it again with the
 * captured action and requestCode on each invoke.
 */
package app.ui.components;

import app.support.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class RenderLauncher implements Function2 {
    public final Function0 action;
    public final long requestCode;
    public RenderLauncher(Function0 action, long requestCode, int changedFlags) {
        this.action = action;
        this.requestCode = requestCode;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The Integer argument is only null-checked, and the changed flags passed on are
        // updateChangedFlags(1) on every call.
        int changed = ComposeUtils.updateChangedFlags(1);
        PullToRefreshComponents.PullRefreshIndicator(action, requestCode, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
