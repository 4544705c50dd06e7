/*
 * Applies a list of items to the player over a range derived from the captured index, or passes
 * the captured pair to a listener. When exactly one item arrives, that item is placed at the
 * mapped index. Any other count replaces the range between the mapped start and the mapped
 * capturedInt + 1.
 */
package app.session;

import F2.b_2;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.PlayerWrapper;

import java.util.List;

public final class HelpAboutSectionLambda implements y2.r_2.a_2, MediaSessionStub.c_2 {

    public final int capturedInt;

    public final Object capturedObject;

    public HelpAboutSectionLambda(int capturedInt, Object capturedObject) {
        this.capturedObject = capturedObject;
        this.capturedInt = capturedInt;
    }

    @Override
    public void a(PlayerWrapper player, MediaSession.d_2 caller, List items) {
        MediaSessionStub owner = (MediaSessionStub) this.capturedObject;
        // getClass() acts only as a null check on the captured stub.
        owner.getClass();
        if (items.size() == 1) {
            // n1 converts the captured index for this caller and player before use.
            int index = owner.n1(caller, player, this.capturedInt);
            v2.v_2 item = (v2.v_2) items.get(0);
            player.P0();
            player.a.q0(index, item);
        } else {
            player.z(owner.n1(caller, player, this.capturedInt), owner.n1(caller, player, this.capturedInt + 1), items);
        }
    }

    @Override
    public void invoke(Object obj) {
        ((b_2) obj).p((b_2.a_2) this.capturedObject, this.capturedInt);
    }
}
