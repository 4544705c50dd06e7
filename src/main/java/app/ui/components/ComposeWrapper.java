/*
 * Restart callback for two composables. Kind 0 runs ErrorLayoutKt.ErrorScaffold again with three
 * composable lambdas and a modifier, and kind 1 runs CalendarSelectionDialog.Show again with a
 * map, a set and two callbacks. The constructor chosen fixes kind and decides which types the
 * untyped fields hold.
 */
package app.ui.components;

import androidx.compose.ui.d_2;
import app.calendar6.CalendarSelectionDialog;
import app.support.ComposeUtils;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import java.util.Map;
import java.util.Set;

public final class ComposeWrapper implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Holds a ComposableLambda for kind 0 and a Function1 for kind 1, which is why it has the
     * common Function type.
     */
    public final Function action;
    /**
     * Despite its name, this holds a d_2 for kind 0 but a Function0 for kind 1.
     */
    public final Object modifier;
    public final int changedFlags;

    public ComposeWrapper(Map first, Set second, Function1 action, Function0 modifier, int changedFlags) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.action = action;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public ComposeWrapper(ComposableLambda first, d_2 modifier, ComposableLambda second, ComposableLambda action, int changedFlags) {
        this.kind = 0;
        this.first = first;
        this.modifier = modifier;
        this.second = second;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Both branches null-check the Integer argument, one through getClass and one
                // through intValue. Both OR bit 0 into the captured flags before passing them on.
                int changed = ComposeUtils.updateChangedFlags(changedFlags | 1);
                ErrorLayoutKt.ErrorScaffold((ComposableLambda) first, (d_2) modifier, (ComposableLambda) second, (ComposableLambda) action, (Composer) composer, changed);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 is treated as the calendar selection dialog.
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = ComposeUtils.updateChangedFlags(changedFlags | 1);
                CalendarSelectionDialog.Show((Map) first, (Set) second, (Function1) action, (Function0) modifier, (Composer) composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
