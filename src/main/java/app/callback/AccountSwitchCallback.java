/*
 * Serves two separate callback roles through three shared Object fields, and the constructor used
 * decides what they hold. Built from a session, callback and old user id, a() finishes an account
 * switch: it clears the session's running flag, then either forwards the error or stores the new
 * session token and reports a SwitchResult. Built from an event, data and an IOException, invoke()
 * hands those three to a listener's N method.
 */
package app.callback;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.c0_2;
import com.jaldavan.npf.sdk.core.w3_2;
import com.jaldavan.npf.sdk.user.BaaSUser;
import com.jaldavan.npf.sdk.user.SwitchResult;

import java.io.IOException;
import java.io.Serializable;

public final class AccountSwitchCallback implements
        Ia.v_2.b_2, y2.r_2.a_2 {
    private final Object session;
    private final Object callback;
    private final Serializable oldUserId;

    /**
     * Only the event, data and error are kept; the IOException is stored in the field named
     * oldUserId, which invoke() casts back.
     */
    public AccountSwitchCallback(F2.b_2.a_2 event, Q2.r_2 info, Q2.u_2 data, IOException error, boolean canceled) {
        this.session = event;
        this.callback = data;
        this.oldUserId = error;
    }

    @Override
    public void a(BaaSUser user, String sessionToken, NPFError error) {
        c0_2.a_2 companion = c0_2.k;
        c0_2 session = (c0_2) this.session;
        Ab.p_2 callback = (Ab.p_2) this.callback;
        String oldUserId = (String) this.oldUserId;

        Bb.n_2.e(session, "this$0");
        Bb.n_2.e(callback, "$callback");
        Bb.n_2.e(oldUserId, "$oldUserId");

        // Cleared before the error check, so the flag is reset on both the failure and the success
        // path.
        session.d.setRunning(false);
        if (error != null) {
            callback.invoke(null, error);
            return;
        }

        // On success the session id is stored and w3_2.b() runs before the callback, which then
        // gets the old user id paired with the new user's id.
        session.h.setSessionId(sessionToken);
        ((w3_2) session.c.a()).b();
        callback.invoke(new SwitchResult(oldUserId, user.getUserId()), null);
    }

    @Override
    public void invoke(final Object listener) {
        ((F2.b_2) listener).N(
                (F2.b_2.a_2) this.session,
                (Q2.u_2) this.callback,
                (IOException) this.oldUserId);
    }

    public AccountSwitchCallback(c0_2 session, Ab.p_2 callback, String oldUserId) {
        this.session = session;
        this.callback = callback;
        this.oldUserId = oldUserId;
    }

}
