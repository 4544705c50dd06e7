/*
 * Groups unrelated helpers: static string and hash builders, and one class that implements many
 * single-method interfaces. Each override stands alone: it rebuilds a media object from a Bundle,
 * updates a pair of layout anchors, converts Tink key and parameter objects to and from their
 * proto serializations, or does a Firebase executor or installer lookup. lambdaId is read only by
 * accept, where it picks which player method runs. The constructors store a fixed lambdaId and
 * keep nothing else.
 */
package app.session;

import F2.b_2;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.PlayerWrapper;

import U.a0_2;
import U.t_2$a_2$b;

import a2.Y0_2;
import a2.q0_2;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import v2.i0_2;

public final class Helpers implements y2.r_2.a_2, Y2.p_2, MediaSessionImpl.e_2, y2.j_2, N6.A_2.a_2, N6.f_2.a_2, N6.w_2.a_2, N6.d_2.a_2, N6.y_2.a_2, U.t_2, r7.e_2.a_2, X6.d_2, A6.d_2 {

    public final int lambdaId;

    public static lb.l_2 pairOf(q0_2 first, q0_2 second, Integer value) {
        Y0_2 combined = new Y0_2(first, second);
        return new lb.l_2<>(combined, value);
    }

    public static StringBuilder concatToBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * The three hash helpers add i to the value's hash and multiply by i2, wrapping on int
     * overflow. For example, with hash h, i = 3 and i2 = 31 the result is (h + 3) * 31.
     */
    public static int hashFloat(float f, int i, int i2) {
        return (Float.hashCode(f) + i) * i2;
    }

    public static int hashInstant(Instant instant, int i, int i2) {
        return (instant.hashCode() + i) * i2;
    }

    public static int hashString(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }

    public static void logConcat(String first, String second, String tag) {
        y2.s_2.h(tag, new StringBuilder(first).append(second).toString());
    }

    public static String appendAndBuild(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    @Override
    public Y2.m_2[] d() {
        return new Y2.m_2[]{new F3.c_2()};
    }

    @Override
    public U.s_2 n(a0_2 layout) {
        // With no earlier result, a fresh one is built from the layout alone.
        U.s_2 previous = layout.b;
        if (previous == null) {
            return U.w_2.a(layout, t_2$a_2$b.a);
        }
        U.r_2 info = layout.c;
        boolean adjustFirst = layout.a;
        U.s_2.a_2 replacedAnchor = previous.b;
        U.s_2.a_2 firstAnchor = previous.a;
        U.s_2.a_2 updatedAnchor;
        U.s_2.a_2 secondAnchor;
        // layout.a selects which anchor is recomputed. replacedAnchor ends up holding the old
        // value of that anchor, so the check below compares the new anchor with the one it
        // replaces.
        if (adjustFirst) {
            updatedAnchor = U.w_2.b(layout, info, firstAnchor);
            secondAnchor = replacedAnchor;
            replacedAnchor = firstAnchor;
            firstAnchor = updatedAnchor;
        } else {
            updatedAnchor = U.w_2.b(layout, info, replacedAnchor);
            secondAnchor = updatedAnchor;
        }
        // If the recomputed anchor matches the old one, the previous object is returned unchanged
        // and no new one is built.
        if (Bb.n_2.a(updatedAnchor, replacedAnchor)) {
            return previous;
        }
        // && binds tighter than ||, so CROSSED alone sets the flag; COLLAPSED sets it only when
        // the first anchor's b is greater than the second's.
        boolean crossed = layout.a() == U.l_2.CROSSED || layout.a() == U.l_2.COLLAPSED && firstAnchor.b > secondAnchor.b;
        return U.w_2.e(new U.s_2(firstAnchor, secondAnchor, crossed), layout);
    }

    @Override
    public void accept(Object obj) {
        switch (this.lambdaId) {
            // lambdaId 3 calls L0; every other id calls j0.
            case 3:
                PlayerWrapper player = (PlayerWrapper) obj;
                player.L0();
                return;
            default:
                PlayerWrapper otherPlayer = (PlayerWrapper) obj;
                otherPlayer.j0();
                return;
        }
    }

    @Override
    public Object apply_2(Object obj) {
        Bundle bundle = (Bundle) obj;
        v2.o_2 ignoredDefault = v2.o_2.O;
        v2.o_2.a_2 builder = new v2.o_2.a_2();
        if (bundle != null) {
            ClassLoader classLoader = y2.e_2.class.getClassLoader();
            int ignoredValue = y2.H_2.a_5;
            bundle.setClassLoader(classLoader);
        }
        // Each field read below falls back to the matching value in the default object O when the
        // key is absent.
        String firstString = bundle.getString(v2.o_2.P);
        v2.o_2 defaults = v2.o_2.O;
        String defaultFirst = defaults.a;
        builder.a = firstString == null ? defaultFirst : firstString;
        String secondString = bundle.getString(v2.o_2.Q);
        builder.b = secondString == null ? defaults.b : secondString;
        List entryBundles = bundle.getParcelableArrayList(v2.o_2.u0);
        int dataIndex = 0;
        B6.N_2 entries;
        // A missing entry list yields the shared empty list B6.N_2.k instead of null.
        if (entryBundles == null) {
            entries = B6.N_2.k;
        } else {
            B6.w_2.b_2 ignoredConstant = B6.w_2.h;
            B6.w_2.a_2 entriesBuilder = new B6.w_2.a_2<>();
            for (int i = 0; i < entryBundles.size(); i++) {
                BaseBundle entryBundle = (Bundle) entryBundles.get(i);
                entryBundle.getClass();
                String entryFirst = entryBundle.getString(v2.u_2.c);
                String entrySecond = entryBundle.getString(v2.u_2.d);
                // Each entry's second string must be present; a null one throws
                // NullPointerException and aborts the whole decode.
                entrySecond.getClass();
                entriesBuilder.c(new v2.u_2(entryFirst, entrySecond));
            }
            entries = entriesBuilder.f();
        }
        builder.c = B6.w_2.w(entries);
        String thirdString = bundle.getString(v2.o_2.R);
        builder.d = thirdString == null ? defaults.d : thirdString;
        builder.e = bundle.getInt(v2.o_2.S, defaults.e);
        builder.f = bundle.getInt(v2.o_2.T, defaults.f);
        builder.g = bundle.getInt(v2.o_2.v0, defaults.g);
        builder.h = bundle.getInt(v2.o_2.U, defaults.h);
        builder.i = bundle.getInt(v2.o_2.V, defaults.i);
        String fourthString = bundle.getString(v2.o_2.W);
        builder.j = fourthString == null ? defaults.k : fourthString;
        String fifthString = bundle.getString(v2.o_2.X);
        builder.l = v2.z_2.p(fifthString == null ? defaults.m : fifthString);
        String sixthString = bundle.getString(v2.o_2.Y);
        builder.m = v2.z_2.p(sixthString == null ? defaults.n : sixthString);
        builder.n = bundle.getInt(v2.o_2.Z, defaults.o);
        ArrayList list = new ArrayList<>();
        // Collects numbered byte-array entries until the first missing index.
        while (true) {
            // Keys are the base key, an underscore and the index in base 36, so index 10 reads the
            // key ending in "_a". Reading stops at the first gap, so an array stored after a
            // missing index is never read.
            byte[] byteArray = bundle.getByteArray(v2.o_2.a0 + "_" + Integer.toString(dataIndex, 36));
            if (byteArray == null) {
                builder.p = list;
                // The branch taken at the first missing array finishes every remaining field and
                // returns; the loop has no other exit.
                builder.q = (v2.l_2) bundle.getParcelable(v2.o_2.b0);
                builder.r = bundle.getLong(v2.o_2.c0, defaults.s);
                builder.t = bundle.getInt(v2.o_2.d0, defaults.u);
                builder.u = bundle.getInt(v2.o_2.e0, defaults.v);
                builder.v = bundle.getFloat(v2.o_2.f0, defaults.w);
                builder.w = bundle.getInt(v2.o_2.g0, defaults.x);
                builder.x = bundle.getFloat(v2.o_2.h0, defaults.y);
                builder.y = bundle.getByteArray(v2.o_2.i0);
                builder.z = bundle.getInt(v2.o_2.j0, defaults.A_3);
                builder.B = bundle.getInt(v2.o_2.w0, defaults.C);
                Bundle nestedBundle = bundle.getBundle(v2.o_2.k0);
                if (nestedBundle != null) {
                    Object nestedDefault = v2.i_2.h;
                    // Each int in the nested bundle defaults to -1 when it is absent.
                    int nestedFirst = nestedBundle.getInt(v2.i_2.i, -1);
                    int nestedSecond = nestedBundle.getInt(v2.i_2.j, -1);
                    int nestedThird = nestedBundle.getInt(v2.i_2.k, -1);
                    byte[] nestedBytes = nestedBundle.getByteArray(v2.i_2.l);
                    int nestedFourth = nestedBundle.getInt(v2.i_2.m, -1);
                    int nestedFifth = nestedBundle.getInt(v2.i_2.n, -1);
                    builder.A = new v2.i_2(nestedFirst, nestedSecond, nestedThird, nestedFourth, nestedFifth, nestedBytes);
                }
                builder.C = bundle.getInt(v2.o_2.l0, defaults.D);
                builder.D = bundle.getInt(v2.o_2.m0, defaults.E);
                builder.E = bundle.getInt(v2.o_2.n0, defaults.F);
                builder.F = bundle.getInt(v2.o_2.o0, defaults.G);
                builder.G = bundle.getInt(v2.o_2.p0, defaults.H);
                builder.H = bundle.getInt(v2.o_2.q0, defaults.I);
                builder.J = bundle.getInt(v2.o_2.s0, defaults.K);
                builder.K = bundle.getInt(v2.o_2.t0, defaults.L);
                builder.L = bundle.getInt(v2.o_2.r0, defaults.M);
                return new v2.o_2(builder);
            }
            list.add(byteArray);
            dataIndex++;
        }
    }

    @Override
    public N6.E_2 b(F1.h_2 key) throws GeneralSecurityException {
        // Serializes a KMS envelope key: its parameters go into an R6.E_2 proto, and the result
        // carries the KMS envelope type URL, the REMOTE material type, the output prefix derived
        // from the parameters and the key's id i.
        I6.H_2 envelopeKey = (I6.H_2) key;
        com.google.crypto.tink.shaded.protobuf.w_2.a_2 protoBuilder = R6.E_2.B();
        R6.F_2 params = I6.J_2.b(envelopeKey.g);
        protoBuilder.e();
        R6.E_2.y((R6.E_2) protoBuilder.h, params);
        return N6.E_2.a("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", ((R6.E_2) protoBuilder.b()).toByteString(),
                R6.w_2.b_2.REMOTE, I6.J_2.c(envelopeKey.g.a), envelopeKey.i);
    }

    @Override
    public F1.h_2 f(N6.E_2 serialization) throws GeneralSecurityException {
        // Only the ChaCha20Poly1305 type URL is accepted; any other URL throws
        // IllegalArgumentException rather than GeneralSecurityException.
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
        }
        try {
            R6.p_2 protoKey = R6.p_2.C(serialization.c, com.google.crypto.tink.shaded.protobuf.o_2.a());
            // Keys with a version other than 0 are rejected.
            if (protoKey.A() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            I6.y_2.a_2 variant = J6.g_2.b(serialization.e);
            byte[] keyBytes = protoKey.z().x();
            // The output prefix variant comes from serialization.e and the id from
            // serialization.f; the raw key bytes are wrapped before the key is built.
            return I6.v_2.F(variant, new B0.h_2(T6.a_2.a(keyBytes)), serialization.f);
        } catch (com.google.crypto.tink.shaded.protobuf.z_2 e) {
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
        }
    }

    @Override
    public N6.F_2 k(H6.q_2 parameters) throws GeneralSecurityException {
        // Builds an HMAC key template: hmacParams.b and the hash from d, mapped through P6.d_2.b,
        // go into the parameter message; that message and hmacParams.a go into the key format; and
        // c is mapped through P6.d_2.a to the template's output prefix.
        O6.i_2 hmacParams = (O6.i_2) parameters;
        R6.y_2.a_2 templateBuilder = R6.y_2.F();
        templateBuilder.j("type.googleapis.com/google.crypto.tink.HmacKey");
        com.google.crypto.tink.shaded.protobuf.w_2.a_2 formatBuilder = R6.u_2.E();
        com.google.crypto.tink.shaded.protobuf.w_2.a_2 paramsBuilder = R6.v_2.D();
        int sizeValue = hmacParams.b;
        paramsBuilder.e();
        R6.v_2.z((R6.v_2) paramsBuilder.h, sizeValue);
        R6.s_2 hashValue = (R6.s_2) P6.d_2.b.o(hmacParams.d);
        paramsBuilder.e();
        R6.v_2.y((R6.v_2) paramsBuilder.h, hashValue);
        R6.v_2 protoParams = (R6.v_2) paramsBuilder.b();
        formatBuilder.e();
        R6.u_2.y((R6.u_2) formatBuilder.h, protoParams);
        formatBuilder.e();
        R6.u_2.z((R6.u_2) formatBuilder.h, hmacParams.a);
        templateBuilder.l(((R6.u_2) formatBuilder.b()).toByteString());
        templateBuilder.i((R6.G_2) P6.d_2.a.o(hmacParams.c));
        return N6.F_2.a(templateBuilder.b());
    }

    @Override
    public H6.q_2 l(N6.F_2 serialization) throws GeneralSecurityException {
        R6.y_2 template = serialization.b;
        // A template for any other key type throws IllegalArgumentException that names the wrong
        // URL.
        if (!template.D().equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxProtoSerialization.parseParameters: "
                    + template.D());
        }
        R6.j_2 format;
        try {
            format = R6.j_2.D(template.E(), com.google.crypto.tink.shaded.protobuf.o_2.a());
        } catch (com.google.crypto.tink.shaded.protobuf.z_2 e) {
            // Unlike the ChaCha20 parser, this one keeps the parse error as the cause.
            throw new GeneralSecurityException("Parsing AesEaxParameters failed: ", e);
        }
        I6.m_2.a_2 builder = I6.m_2.b();
        builder.c(format.A());
        builder.b(format.B().A());
        builder.d();
        // The variant is set from the template's output prefix only after the two sizes have been
        // read from the format.
        builder.d = J6.b_2.c(template.C());
        return builder.a();
    }

    @Override
    public Object o(F1.h_2 key) throws InvalidAlgorithmParameterException {
        I6.r_2 typedKey = (I6.r_2) key;
        // Builds the primitive from the key's raw bytes and typedKey.i.b().
        return new K6.a_2(((T6.a_2) typedKey.h.g).b(), typedKey.i.b());
    }

    @Override
    public Object c(X6.u_2 container) {
        // Returns the executor held by ExecutorsRegistrar.a; the container argument is not used.
        return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
    }

    @Override
    public void j(MediaSession.c_2 callback, int value) {
        // Both this override and invoke below do nothing beyond a null check on their argument.
        callback.getClass();
    }

    @Override
    public void invoke(Object obj) {
        ((b_2) obj).getClass();
    }

    @Override
    public String e(Context context) {
        // Returns an empty string instead of null when the package manager has no installer
        // recorded for this app.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installerPackageName != null) {
            return FirebaseCommonRegistrar.a(installerPackageName);
        }
        return "";
    }

    public Helpers(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    /**
     * The arguments are ignored; only lambdaId 0 is kept.
     */
    public Helpers(b_2.a_2 time, x2.b_2 extra) {
        this.lambdaId = 0;
    }

    /**
     * The argument is ignored; only lambdaId 2 is kept.
     */
    public Helpers(i0_2 value) {
        this.lambdaId = 2;
    }
}
