/*
 * Replays one of three screen composables chosen by kind, using a receiver and two more stored
 * slots. ErrorScreen gets an error state, a listener and a ZoneId. SoundCheckInScreen gets a view
 * model and two callbacks. IpDetails gets a character type, a modifier and a callback. The slot
 * names fit the error-screen case; in the other kinds, state and zone hold different types.
 */
package app.ui.components;

import java.time.ZoneId;

import app.error2.ErrorState;
import app.favorites.ui.IpDetailsKt;
import app.nintendo.model.CharacterType;
import app.zenlerio.SoundCheckInScreenKt;
import app.zenlerio.SoundCheckInViewModel;
import app.support.ComposeUtils;

public final class ZonedContentLambda implements Ab.p_2 {
    public final int kind;
    public final Object receiver;
    public final Object state;
    public final Object zone;

    /**
     * Only kind selects the branch, and any value other than 0 or 1 reaches IpDetails.
     */
    public ZonedContentLambda(Object receiver, Object state, Object zone, int mask, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.state = state;
        this.zone = zone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        d0.j_2 composer = (d0.j_2) obj;
        ((Integer) obj2).getClass();
        // Each branch passes a fixed constant to updateChangedFlags: 65 for the error screen and 1
        // for the others. The second argument must be an Integer or the cast above throws.
        switch (kind) {
            case 0:
                {
                    int changed = ComposeUtils.updateChangedFlags(65);
                    ErrorUiListener errorUiListener = (ErrorUiListener) this.state;
                    ZoneId zone = (ZoneId) this.zone;
                    ErrorScreens.ErrorScreen((ErrorState) this.receiver, errorUiListener, zone, composer, changed);
                    return lb.B_2.a;
                }
            case 1:
                {
                    int changed = ComposeUtils.updateChangedFlags(1);
                    Ab.a_2 state = (Ab.a_2) this.state;
                    Ab.l_2 zone = (Ab.l_2) this.zone;
                    SoundCheckInScreenKt.SoundCheckInScreen((SoundCheckInViewModel) this.receiver, state, zone, composer, changed);
                    return lb.B_2.a;
                }
            default:
                {
                    int changed = ComposeUtils.updateChangedFlags(1);
                    androidx.compose.ui.d_2 state = (androidx.compose.ui.d_2) this.state;
                    Ab.l_2 zone = (Ab.l_2) this.zone;
                    IpDetailsKt.IpDetails((CharacterType) this.receiver, state, zone, composer, changed);
                    return lb.B_2.a;
                }
        }
    }
}
