/*
 * Restart block for BottomNavigationBarKt.BottomNavigationBar. It captures every argument of one
 * call, and when invoked with a Composer it makes the same call again with those values. The
 * second invoke argument must be an Integer, but only its cast is checked and its value is
 * ignored.
 */
package nav;

import bottomnav.BottomNavigationBarState;
import kotlin.Unit;
import navstate.NavigationState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.support.ComposeUtils;

public final class BottomNavigationBarLambda implements Function2 {

    public final BottomNavigationBarState state;
    public final NavigationState navigationState;
    public final Function1 onItemClick;
    public final BottomBarItem currentItem;
    public final androidx.compose.ui.d_2 modifier;
    /**
     * changed is the mask from the original call; flags is forwarded unchanged on every restart.
     */
    public final int changed;
    public final int flags;

    public BottomNavigationBarLambda(BottomNavigationBarState state,
                                     NavigationState navigationState,
                                     Function1 onItemClick,
                                     BottomBarItem currentItem,
                                     androidx.compose.ui.d_2 modifier,
                                     int changed,
                                     int flags) {
        this.state = state;
        this.navigationState = navigationState;
        this.onItemClick = onItemClick;
        this.currentItem = currentItem;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // Bit 0 is set on a copy of the stored mask before it passes through
        // ComposeUtils.updateChangedFlags, so the field keeps its original value for later
        // restarts.
        int updatedChanged = ComposeUtils.updateChangedFlags(changed | 0x1);
        androidx.compose.ui.d_2 modifier = this.modifier;
        BottomNavigationBarKt.BottomNavigationBar(state, navigationState, onItemClick, currentItem, modifier, composer, updatedChanged, flags);
        return Unit.INSTANCE;
    }
}
