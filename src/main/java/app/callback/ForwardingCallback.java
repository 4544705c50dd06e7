/*
 * Implements many single-method callback interfaces in one class. Each method casts the stored
 * delegate to the type it needs and forwards to it, so an instance only works for the interfaces
 * that match its delegate. The mode field is read only by invoke, where it picks which listener
 * event is fired. The content-insertion method a turns an input-method commit into a ClipData
 * payload and passes it to D_2.c.
 */
package app.callback;

import E1.D_2;

import E2.l0_2;

import F3.B_2;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.PlayerWrapper;
import androidx.media3.session.SessionResult;
import I3.n0_2;
import I3.z0_2;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputContentInfo;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.notification.PushNotificationChannel;

import androidx.media3.common.PlaybackException;
import v2.E_2;
import v2.Y_2;

public final class ForwardingCallback implements PushNotificationChannel.GetDeviceTokenCallback, y2.r_2.a_2, z2.i_2.b_2, G1.c_2, F6.e_2, y2.j_2, MediaSessionStub.e_2, Y_2.f_2, x0.i_2 {
    public final int mode;
    public final Object delegate;

    public ForwardingCallback(int mode, Object delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public boolean a(G1.d_2 content, int flags, Bundle bundle) {
        // Flag 1 asks for read permission on the content before it is passed on
        if ((flags & 1) != 0) {
            try {
                content.a.a.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfoFwk = content.a.a;
            // The caller's bundle is copied rather than changed, and a new one is created when
            // none was given, so the content info always has a bundle to go into.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoFwk);
        }
        G1.d_2.a_2 info = content.a;
        // The clip holds a single item with the content URI and takes its description from the
        // framework content info.
        ClipData clipData = new ClipData(content.a.a.getDescription(), new ClipData.Item(info.a.getContentUri()));
        E1.e_2.b_2 builder;
        // From API 31 the platform-backed builder is used, while older versions fill the compat
        // builder's fields directly, both with source value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new E1.e_2.a_2(clipData, 2);
        } else {
            E1.e_2.c_2 compatBuilder = new E1.e_2.c_2();
            builder = compatBuilder;
            compatBuilder.a = clipData;
            compatBuilder.b = 2;
        }
        builder.b(info.a.getLinkUri());
        builder.a(bundle);
        // Returns true only when D_2.c returns null, and false for any non-null result.
        return D_2.c((o.f_2) this.delegate, builder.build()) == null;
    }

    @Override
    public void accept(Object obj) {
        ((PlayerWrapper) obj).f((v2.D_2) this.delegate);
    }

    @Override
    public F6.p_2 apply(Object obj) {
        return z0_2.l((z0_2) this.delegate, (I3.o_2) obj);
    }

    @Override
    public void b(long time, y2.y_2 stage) {
        Y2.f_2.a(time, stage, ((B_2) this.delegate).b);
    }

    @Override
    public long get() {
        return ((androidx.media3.exoplayer.d_2) this.delegate).K();
    }

    @Override
    public void invoke(Object obj) {
        E_2.c_2 listener = (E_2.c_2) obj;
        // The mode selects which event is delivered to the listener
        switch (this.mode) {
            case 1:
                listener.k((v2.d_2) this.delegate);
                return;
            case 2:
                listener.c0(((l0_2) this.delegate).i.d);
                return;
            case 5:
                listener.e0((PlaybackException) this.delegate);
                return;
            // Any mode other than 1, 2 or 5 ends up here, so the delegate must then be an n0_2.c_2
            // or the cast fails.
            default:
                listener.F(((n0_2.c_2) this.delegate).a.i);
                return;
        }
    }

    @Override
    public Object m(MediaSessionImpl source, MediaSession.d_2 controller, int sequence) {
        F6.m_2 result = F6.m_2.h;
        // When source.i() is true, nothing is forwarded and no result is sent. Otherwise the
        // delegate runs against the session's player wrapper, and the controller gets a
        // SessionResult with code 0 for this sequence. F6.m_2.h is returned in both cases.
        if (!source.i()) {
            PlayerWrapper wrapper = source.t;
            ((MediaSessionStub.b_2) this.delegate).c(wrapper, controller);
            MediaSessionStub.q1(controller, sequence, new SessionResult(0));
        }
        return F6.m_2.h;
    }

    @Override
    public double n(double d) {
        float[] values = x0.e_2.a;
        return x0.e_2.c((x0.p_2) this.delegate, d);
    }

    @Override
    public void onGetDeviceTokenCallbackComplete(String token, NPFError error) {
        // The delegate must be an Ab.p_2, and the token and error are passed on exactly as
        // received.
        Ab.p_2 callback = (Ab.p_2) this.delegate;
        callback.invoke(token, error);
    }
}
