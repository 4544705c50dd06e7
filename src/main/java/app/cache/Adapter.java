/*
 * Serves as a single callback object behind many small interfaces, with the final kind field
 * picking which branch the shared methods accept, apply_2, invoke and b run. Apart from kind it
 * keeps no state, so the methods do not depend on the order they are called in. The Tink code here
 * reads a KMS AEAD key from its serialized form, writes AES-CTR-HMAC or AES-CMAC keys into
 * protobuf form, and builds a ChaCha20Poly1305 key template. The static helpers stand alone: a
 * lookup by number, status names for codes, a composer-registered canceller, a string append and a
 * pair constructor. A point-in-rectangle test completes the set.
 */
package app.cache;

import B6.C_2;

import E2.U_2;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.PlayerWrapper;
import I3.g0_2;
import androidx.media3.session.SessionResult;
import I3.r0_2;

import I6.F_2;
import I6.G_2;

import N6.E_2;
import N6.y_2;

import Q2.S_2;

import U.a0_2;
import U.t_2;

import Y0.H_2;

import a2.v_2;
import a2.w_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;

import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;

import v2.z_2;

public final class Adapter implements AdapterHolder, y2.r_2.a_2, r0_2.a_2, y2.j_2, MediaSessionStub.e_2, N6.d_2.a_2, N6.f_2.a_2,
        y_2.a_2, A6.d_2, t_2, r7.e_2.a_2, H_2, Y2.p_2 {
    // Selects which behaviour the shared methods run.
    public final int kind;

    public Adapter(int kind) {
        this.kind = kind;
    }

    /**
     * Only kind is kept; owner and obj are not stored on the instance.
     */
    public Adapter(F2.b_2.a_2 owner, Object obj, int kind) {
        this.kind = kind;
    }

    /**
     * Always sets kind to 7, which no switch in this class matches, so every dispatching method
     * takes its default branch.
     */
    public Adapter(v2.G_2 owner) {
        this.kind = 7;
    }

    /**
     * Passes the number through s_2.a and uses the result as the key into the static table
     * fb.n_2.b, so the lookup relies on that conversion.
     */
    public static final fb.n_2 fromNumber(int number) {
        return fb.n_2.b.get(androidx.datastore.preferences.protobuf.s_2.a(number));
    }

    /**
     * The holder goes to composer.E before it is returned, so the caller gets the same instance
     * that was given to the composer.
     */
    public static CompositionScopedCoroutineScopeCanceller createAndRegister(pb.f_2 value, d0.k composer) {
        CompositionScopedCoroutineScopeCanceller holder = new CompositionScopedCoroutineScopeCanceller(value);
        composer.E(holder);
        return holder;
    }

    /**
     * Changes the caller's builder and returns all of its content, not just the new part. Example:
     * a builder holding "a" with text "bc" and suffix ';' returns "abc;" and keeps that content.
     */
    public static String appendAndBuild(StringBuilder builder, String text, char suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The pair puts owner first and the index, wrapped in a new v_2, second.
     */
    public static lb.l_2 newPair(int index, w_2 owner) {
        v_2 wrapped = new v_2(index);
        return new lb.l_2<>(owner, wrapped);
    }

    /**
     * Codes 1 to 17 map one to one to status names. For example, 5 gives "DEADLINE_EXCEEDED". Any
     * other value, such as 0 or 18, throws.
     */
    public static String codeName(int code) {
        switch (code) {
            case 1:
                return "OK";
            case 2:
                return "CANCELLED";
            case 3:
                return "UNKNOWN";
            case 4:
                return "INVALID_ARGUMENT";
            case 5:
                return "DEADLINE_EXCEEDED";
            case 6:
                return "NOT_FOUND";
            case 7:
                return "ALREADY_EXISTS";
            case 8:
                return "PERMISSION_DENIED";
            case 9:
                return "RESOURCE_EXHAUSTED";
            case 10:
                return "FAILED_PRECONDITION";
            case 11:
                return "ABORTED";
            case 12:
                return "OUT_OF_RANGE";
            case 13:
                return "UNIMPLEMENTED";
            case 14:
                return "INTERNAL";
            case 15:
                return "UNAVAILABLE";
            case 16:
                return "DATA_LOSS";
            case 17:
                return "UNAUTHENTICATED";
            default:
                // Throwing null raises a NullPointerException, so callers see an unknown code as
                // that exception.
                throw null;
        }
    }

    @Override
    public Y2.m_2[] d() {
        // Builds a new one-element array on each call, so callers can change it without affecting
        // later calls.
        return new Y2.m_2[]{new d3.b_2()};
    }

    @Override
    public void accept(Object obj) {
        // Kind 6 treats obj as a PlayerWrapper and calls x on it. Every other kind shuts obj down
        // as an ExecutorService, and an object of the wrong type raises ClassCastException.
        switch (this.kind) {
            case 6:
                ((PlayerWrapper) obj).x();
                return;
            default:
                ((ExecutorService) obj).shutdown();
                return;
        }
    }

    @Override
    public Object apply_2(Object obj) {
        switch (this.kind) {
            case 11:
                {
                    K2.l_2 owner = (K2.l_2) obj;
                    // r runs before O is read, so the state used below is the one after that call.
                    owner.r();
                    S_2 state = owner.O;
                    return B6.w_2.w(C_2.b(new F2.t_2(10), state.b));
                }
            case 13:
                return ((v3.c_2) obj).c;
            default:
                {
                    // Rebuilds a v2.v_2.i_2 from a Bundle, reading each field under its key from
                    // v2.v_2.i_2.
                    Bundle bundle = (Bundle) obj;
                    Uri uri = (Uri) bundle.getParcelable(v2.v_2.i_2.h);
                    // Throws NullPointerException when the Bundle has no URI under that key, so a
                    // missing URI fails here and not after the builder is filled.
                    uri.getClass();
                    String string = bundle.getString(v2.v_2.i_2.i);
                    String string2 = bundle.getString(v2.v_2.i_2.j);
                    // Missing int entries read as 0 and missing strings read as null. Both are
                    // stored as read.
                    int intValue = bundle.getInt(v2.v_2.i_2.k, 0);
                    int intValue2 = bundle.getInt(v2.v_2.i_2.l, 0);
                    String string3 = bundle.getString(v2.v_2.i_2.m);
                    String string4 = bundle.getString(v2.v_2.i_2.n);
                    v2.v_2.i_2.a_2 builder = new v2.v_2.i_2.a_2();
                    builder.a = uri;
                    // Only the first string goes through z_2.p before it is stored. The other
                    // fields are copied as they are.
                    builder.b = z_2.p(string);
                    builder.c = string2;
                    builder.d = intValue;
                    builder.e = intValue2;
                    builder.f = string3;
                    builder.g = string4;
                    return new v2.v_2.i_2(builder);
                }
        }
    }

    @Override
    public void g(g0_2 state) {
        // Throws a NullPointerException whenever J reports true and otherwise does nothing. A
        // state that is not an I3.p_2 raises ClassCastException.
        if (((I3.p_2) state).J()) {
            throw null;
        }
    }

    @Override
    public void invoke(Object obj) {
        // Only kind 2 reports anything. Kind 3 and the default only cast obj and check it is not
        // null.
        switch (this.kind) {
            case 2:
                {
                    v2.E_2.c_2 listener = (v2.E_2.c_2) obj;
                    // Builds a new exception and error on every call, so each listener gets its
                    // own instance.
                    U_2 timeout = new U_2("Player release timed out.");
                    listener.E(new E2.l_2(2, timeout, 1003));
                    return;
                }
            case 3:
                {
                    ((F2.b_2) obj).getClass();
                    return;
                }
            default:
                {
                    ((F2.b_2) obj).getClass();
                    return;
                }
        }
    }

    @Override
    public U.s_2 n(a0_2 selection) {
        U.r_2 range = selection.c;
        // The new s_2 takes range.a applied to the range's a and b fields, and its flag is true
        // only when the selection reports CROSSED. It then goes to U.w_2.e together with the
        // selection.
        return U.w_2.e(new U.s_2(range.a(range.a), range.a(range.b), selection.a() == U.l_2.CROSSED), selection);
    }

    @Override
    public String e(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo != null) {
            return String.valueOf(applicationInfo.targetSdkVersion);
        }
        return "";
    }

    @Override
    public F1.h_2 f(E_2 serialization) throws GeneralSecurityException {
        // Checks the type URL before any parsing, so another key type fails with
        // IllegalArgumentException and not a parse error.
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
        }
        try {
            R6.C_2 kmsKey = R6.C_2.C(serialization.c, com.google.crypto.tink.shaded.protobuf.o_2.a());
            // Only version 0 is accepted, and the message includes the whole parsed key.
            if (kmsKey.A() != 0) {
                throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got " + kmsKey);
            }
            String keyUri = kmsKey.z().A();
            // The output prefix variant comes from serialization.e, and serialization.f is passed
            // through with the new parameters.
            F_2.a_2 variant = G_2.b(serialization.e);
            return I6.E_2.F(new F_2(keyUri, variant), serialization.f);
        } catch (com.google.crypto.tink.shaded.protobuf.z_2 e) {
            throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", e);
        }
    }

    @Override
    public E_2 b(F1.h_2 source) throws GeneralSecurityException {
        // Kind 9 writes an AES-CTR-HMAC AEAD key and every other kind writes an AES-CMAC key. A
        // source of the wrong class raises ClassCastException.
        switch (this.kind) {
            case 9:
                {
                    I6.e_2 key = (I6.e_2) source;
                    com.google.crypto.tink.shaded.protobuf.w_2.a_2 keyBuilder = R6.d_2.D();
                    com.google.crypto.tink.shaded.protobuf.w_2.a_2 aesCtrKeyBuilder = R6.f_2.E();
                    com.google.crypto.tink.shaded.protobuf.w_2.a_2 aesCtrParamsBuilder = R6.h_2.B();
                    int aesCtrParam = key.g.c;
                    // e is called on a builder before every write through its h field, and the
                    // same pattern repeats for each field set below.
                    aesCtrParamsBuilder.e();
                    R6.h_2.y((R6.h_2) aesCtrParamsBuilder.h, aesCtrParam);
                    R6.h_2 aesCtrParams = (R6.h_2) aesCtrParamsBuilder.b();
                    aesCtrKeyBuilder.e();
                    R6.f_2.y((R6.f_2) aesCtrKeyBuilder.h, aesCtrParams);
                    // The whole key byte array, from offset 0 for its full length, goes into the
                    // protobuf value.
                    byte[] aesKeyBytes = ((T6.a_2) key.h.g).b();
                    com.google.crypto.tink.shaded.protobuf.h_2.f_2 aesKeyValue = com.google.crypto.tink.shaded.protobuf.h_2.k(aesKeyBytes,
                            0, aesKeyBytes.length);
                    aesCtrKeyBuilder.e();
                    R6.f_2.z((R6.f_2) aesCtrKeyBuilder.h, aesKeyValue);
                    R6.f_2 aesCtrKey = (R6.f_2) aesCtrKeyBuilder.b();
                    keyBuilder.e();
                    R6.d_2.y((R6.d_2) keyBuilder.h, aesCtrKey);
                    com.google.crypto.tink.shaded.protobuf.w_2.a_2 hmacKeyBuilder = R6.t_2.E();
                    I6.i_2 parameters = key.g;
                    // The HMAC parameters are derived by J6.a_2.a from the same parameters object
                    // that supplied the AES-CTR value.
                    R6.v_2 hmacParams = J6.a_2.a(parameters);
                    hmacKeyBuilder.e();
                    R6.t_2.y((R6.t_2) hmacKeyBuilder.h, hmacParams);
                    byte[] hmacKeyBytes = ((T6.a_2) key.i.g).b();
                    com.google.crypto.tink.shaded.protobuf.h_2.f_2 hmacKeyValue = com.google.crypto.tink.shaded.protobuf.h_2.k(hmacKeyBytes,
                            0, hmacKeyBytes.length);
                    hmacKeyBuilder.e();
                    R6.t_2.z((R6.t_2) hmacKeyBuilder.h, hmacKeyValue);
                    R6.t_2 hmacKey = (R6.t_2) hmacKeyBuilder.b();
                    keyBuilder.e();
                    R6.d_2.z((R6.d_2) keyBuilder.h, hmacKey);
                    // The key is marked SYMMETRIC, its prefix comes from J6.a_2.c applied to
                    // parameters.e, and key.k is passed as the last argument.
                    return E_2.a("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey",
                            ((R6.d_2) keyBuilder.b()).toByteString(), R6.w_2.b_2.SYMMETRIC, J6.a_2.c(parameters.e), key.k);
                }
            default:
                {
                    O6.a_2 key = (O6.a_2) source;
                    com.google.crypto.tink.shaded.protobuf.w_2.a_2 keyBuilder = R6.a_2.D();
                    O6.d_2 parameters = key.g;
                    com.google.crypto.tink.shaded.protobuf.w_2.a_2 paramsBuilder = R6.c_2.B();
                    int paramValue = parameters.b;
                    paramsBuilder.e();
                    R6.c_2.y((R6.c_2) paramsBuilder.h, paramValue);
                    R6.c_2 params = (R6.c_2) paramsBuilder.b();
                    keyBuilder.e();
                    R6.a_2.z((R6.a_2) keyBuilder.h, params);
                    byte[] keyBytes = ((T6.a_2) key.h.g).b();
                    com.google.crypto.tink.shaded.protobuf.h_2.f_2 keyValue = com.google.crypto.tink.shaded.protobuf.h_2.k(keyBytes,
                            0, keyBytes.length);
                    keyBuilder.e();
                    R6.a_2.y((R6.a_2) keyBuilder.h, keyValue);
                    // The prefix comes from P6.a_2.a applied to key.g.c, and key.j is passed as
                    // the last argument.
                    return E_2.a("type.googleapis.com/google.crypto.tink.AesCmacKey", ((R6.a_2) keyBuilder.b()).toByteString(),
                            R6.w_2.b_2.SYMMETRIC, P6.a_2.a(key.g.c), key.j);
                }
        }
    }

    @Override
    public N6.F_2 k(H6.q_2 source) throws GeneralSecurityException {
        // The template sets the ChaCha20Poly1305 type URL, the serialized R6.q_2.x() as its value
        // and a prefix from parameters.a. A source that is not an I6.y_2 raises
        // ClassCastException.
        I6.y_2 parameters = (I6.y_2) source;
        R6.y_2.a_2 template = R6.y_2.F();
        template.j("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        template.l(R6.q_2.x().toByteString());
        template.i(J6.g_2.a(parameters.a));
        return N6.F_2.a(template.b());
    }

    @Override
    public Object m(MediaSessionImpl session, MediaSession.d_2 controller, int code) {
        // Calls t with the controller and checks that session.e is not null. It then returns a
        // result holding SessionResult code -6 whatever code was passed.
        MediaSession state = session.k;
        session.t(controller);
        session.e.getClass();
        return F6.k.G(new SessionResult(-6));
    }

    @Override
    public boolean c(v0.d_2 item, v0.d_2 bounds) {
        long packed = item.b();
        // Throws NullPointerException for null bounds before any comparison.
        bounds.getClass();
        // The packed value holds x in the high 32 bits and y in the low 32 bits.
        float x = Float.intBitsToFloat((int) (packed >> 32));
        // The mask keeps only the low 32 bits, which are then read as the float y.
        float y = Float.intBitsToFloat((int) (packed & 4294967295L));
        float left = bounds.a;
        // Left and top edges are inclusive and right and bottom are exclusive. For example, with
        // bounds from (0,0) to (10,10), x equal to 0 is inside and x equal to 10 is not.
        return x >= left & x < bounds.c & y >= bounds.b & y < bounds.d;
    }
}
