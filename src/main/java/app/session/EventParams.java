package app.session;

import F2.b_2;

import I3.J0_2;
import I3.S0_2;
import I3.S1_2;
import I3.Y1_2;
import I3.a2_2;
import I3.b2_2;
import I3.f2_2;
import I3.g0_2;
import I3.k1_2;
import I3.m2_2;
import I3.r0_2;

import android.text.TextUtils;
import android.util.Pair;

import java.util.Objects;

import v2.e0_2;

/**
 * One class serves several callback interfaces. lambdaId only selects the body in invoke, and each
 * other method casts the captured fields to the types it needs.
 */
public final class EventParams implements y2.r_2.a_2, r0_2.a_2, k1_2.f_2, Y1_2.e_2 {

    public final int lambdaId;

    public final Object capturedFirst;

    public final Object capturedSecond;

    public EventParams(int lambdaId, Object capturedFirst, Object capturedSecond) {
        this.lambdaId = lambdaId;
        this.capturedFirst = capturedFirst;
        this.capturedSecond = capturedSecond;
    }

    @Override
    public void f(J0_2.d_2 caller) {
        k1_2 stub = (k1_2) this.capturedFirst;
        stub.getClass();
        String mediaId = ((J3.z_2) this.capturedSecond).g;
        // A null or empty media ID is logged and ignored, so the player is never touched.
        if (TextUtils.isEmpty(mediaId)) {
            y2.s_2.h("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null");
            return;
        }
        f2_2 player = stub.f.t;
        // Command 17 must be available before the timeline is read. Without it the call only logs.
        if (!player.E(17)) {
            y2.s_2.h("MediaSessionLegacyStub", "Can't remove item by ID without COMMAND_GET_TIMELINE being available");
        } else {
            e0_2 timeline = player.U();
            e0_2.d_2 entry = new e0_2.d_2();
            // Only the first window whose media ID matches is removed, then the method returns. No
            // match leaves the player unchanged.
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
    public Object m(S0_2 session, J0_2.d_2 caller, int i) {
        // When session.i() holds, the wrapped handler is skipped and a completed result carrying
        // m2_2(-100) is returned.
        if (session.i()) {
            return F6.k.G(new m2_2(-100));
        }
        return y2.H_2.a0((F6.p_2) ((Y1_2.e_2) this.capturedFirst).m(session, caller, i), new S1_2(session, caller, (Y1_2.c_2) this.capturedSecond));
    }

    @Override
    public void g(g0_2 owner) {
        b2_2 newInfo;
        b2_2.a_2 defaultExtra;
        b2_2.a_2 pendingExtra;
        if (owner.J()) {
            b2_2 pendingInfo = owner.G;
            b2_2.a_2 newExtra = (b2_2.a_2) this.capturedSecond;
            newInfo = (b2_2) this.capturedFirst;
            // Pending state is merged in only when both pending fields are set.
            if (pendingInfo != null && (pendingExtra = owner.H) != null) {
                Pair merged = a2_2.e(pendingInfo, pendingExtra, newInfo, newExtra, owner.x);
                newInfo = (b2_2) merged.first;
                newExtra = (b2_2.a_2) merged.second;
            }
            // The pending fields are cleared first, so the merged result is either stored again
            // below or applied, never both.
            owner.G = null;
            owner.H = null;
            // While updates are still pending, keep the merged state for later.
            if (!owner.k_2.isEmpty()) {
                owner.G = newInfo;
                owner.H = newExtra;
                return;
            }
            defaultExtra = b2_2.a_2.c;
            b2_2 oldInfo = owner.o;
            b2_2 mergedInfo = (b2_2) a2_2.e(oldInfo, defaultExtra, newInfo, newExtra, owner.x).first;
            owner.o = mergedInfo;
            // Each change argument is null when the compared fields are equal, so J0 receives
            // values only for what changed.
            Integer firstChange = (oldInfo.d.equals(newInfo.d) && oldInfo.e.equals(newInfo.e)) ? null : Integer.valueOf(mergedInfo.f);
            Integer secondChange = !Objects.equals(oldInfo.p(), mergedInfo.p()) ? Integer.valueOf(mergedInfo.b) : null;
            Integer thirdChange = oldInfo.j.equals(mergedInfo.j) ? null : Integer.valueOf(mergedInfo.k_2);
            int previousState = oldInfo.u;
            int currentState = mergedInfo.u;
            // The fourth argument is non-null when either u or t differs, and then it carries the
            // new u.
            owner.J0(oldInfo, mergedInfo, thirdChange, (previousState == currentState && oldInfo.t == mergedInfo.t) ? null : Integer.valueOf(currentState), firstChange, secondChange);
        }
    }
}
