/*
 * Adapts one captured pair of objects to four callback interfaces, so a single small object can be
 * passed wherever any of those callbacks is expected. Each override casts capturedFirst and
 * capturedSecond to the types its own callback needs, so a given instance only works through the
 * interface it was built for. lambdaId matters only to invoke, where it picks which listener
 * method receives the captured arguments. The other overrides handle removing a queue item by
 * media ID, chaining a session command onto a follow-up step, and merging incoming player state
 * into the owner's current state.
 */
package app.session;

import F2.b_2;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import I3.S1_2;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.MediaUtils;
import androidx.media3.session.PlayerInfo;
import androidx.media3.session.PlayerWrapper;
import I3.g0_2;
import androidx.media3.session.MediaSessionLegacyStub;
import androidx.media3.session.SessionResult;
import I3.r0_2;

import android.text.TextUtils;
import android.util.Pair;

import java.util.Objects;

import androidx.media3.common.Timeline;

public final class EventParams implements y2.r_2.a_2, r0_2.a_2, MediaSessionLegacyStub.f_2, MediaSessionStub.e_2 {

    public final int lambdaId;

    public final Object capturedFirst;

    public final Object capturedSecond;

    public EventParams(int lambdaId, Object capturedFirst, Object capturedSecond) {
        this.lambdaId = lambdaId;
        this.capturedFirst = capturedFirst;
        this.capturedSecond = capturedSecond;
    }

    @Override
    public void f(MediaSession.d_2 caller) {
        MediaSessionLegacyStub stub = (MediaSessionLegacyStub) this.capturedFirst;
        // getClass() serves only as a null check: a null captured stub throws NullPointerException
        // before any work is done.
        stub.getClass();
        String mediaId = ((J3.z_2) this.capturedSecond).g;
        // A null or empty media ID is logged and ignored, so no queue item is removed.
        if (TextUtils.isEmpty(mediaId)) {
            y2.s_2.h("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null");
            return;
        }
        PlayerWrapper player = stub.f.t;
        // Reading the timeline needs command 17, as the log text below states; without it the
        // method only logs.
        if (!player.E(17)) {
            y2.s_2.h("MediaSessionLegacyStub", "Can't remove item by ID without COMMAND_GET_TIMELINE being available");
        } else {
            Timeline timeline = player.U();
            Timeline.d_2 entry = new Timeline.d_2();
            // Scans the windows in order and removes only the first one whose media ID matches,
            // then returns; later duplicates stay in the queue.
            for (int i = 0; i < timeline.o(); i++) {
                if (TextUtils.equals(timeline.m(i, entry, 0L).c.a, mediaId)) {
                    player.J0(i);
                    return;
                }
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                ((b_2) obj).j((b_2.a_2) this.capturedFirst, (v2.C_2) this.capturedSecond);
                return;
            default:
                ((b_2) obj).T((b_2.a_2) this.capturedFirst, (Q2.u_2) this.capturedSecond);
                return;
        }
    }

    @Override
    public Object m(MediaSessionImpl session, MediaSession.d_2 caller, int i) {
        // When session.i() holds, the captured command is never run and a SessionResult with code
        // -100 is returned at once.
        if (session.i()) {
            return F6.k.G(new SessionResult(-100));
        }
        // Runs the captured command first, then hands its result to an S1_2 built from the
        // session, the caller and the captured follow-up step.
        return y2.H_2.a0((F6.p_2) ((MediaSessionStub.e_2) this.capturedFirst).m(session, caller, i), new S1_2(session, caller, (MediaSessionStub.c_2) this.capturedSecond));
    }

    @Override
    public void g(g0_2 owner) {
        PlayerInfo newInfo;
        PlayerInfo.a_2 defaultExtra;
        PlayerInfo.a_2 pendingExtra;
        if (owner.J()) {
            PlayerInfo pendingInfo = owner.G;
            PlayerInfo.a_2 newExtra = (PlayerInfo.a_2) this.capturedSecond;
            newInfo = (PlayerInfo) this.capturedFirst;
            // Folds any update stored earlier into this one, so successive updates accumulate
            // instead of overwriting each other.
            if (pendingInfo != null && (pendingExtra = owner.H) != null) {
                Pair merged = MediaUtils.e(pendingInfo, pendingExtra, newInfo, newExtra, owner.x);
                newInfo = (PlayerInfo) merged.first;
                newExtra = (PlayerInfo.a_2) merged.second;
            }
            owner.G = null;
            owner.H = null;
            // While updates are still pending, keep the merged state for later.
            if (!owner.k_2.isEmpty()) {
                owner.G = newInfo;
                owner.H = newExtra;
                return;
            }
            // With nothing left pending, the combined update is merged into the current state
            // owner.o using the default extra.
            defaultExtra = PlayerInfo.a_2.c;
            PlayerInfo oldInfo = owner.o;
            PlayerInfo mergedInfo = (PlayerInfo) MediaUtils.e(oldInfo, defaultExtra, newInfo, newExtra, owner.x).first;
            owner.o = mergedInfo;
            // Each change value is null when the compared fields match, so J0 is told only about
            // aspects that really changed. For example, if oldInfo.j equals mergedInfo.j,
            // thirdChange is null.
            Integer firstChange = (oldInfo.d.equals(newInfo.d) && oldInfo.e.equals(newInfo.e)) ? null : Integer.valueOf(mergedInfo.f);
            Integer secondChange = !Objects.equals(oldInfo.p(), mergedInfo.p()) ? Integer.valueOf(mergedInfo.b) : null;
            Integer thirdChange = oldInfo.j.equals(mergedInfo.j) ? null : Integer.valueOf(mergedInfo.k_2);
            int previousState = oldInfo.u;
            int currentState = mergedInfo.u;
            // A state change is reported when either u or t differs; it carries the new u value.
            owner.J0(oldInfo, mergedInfo, thirdChange, (previousState == currentState && oldInfo.t == mergedInfo.t) ? null : Integer.valueOf(currentState), firstChange, secondChange);
        }
    }
}
