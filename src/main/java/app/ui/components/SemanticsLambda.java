/*
 * One-argument callback built around a supplier. By kind, it publishes a progress value into
 * semantics, returns the supplier's result, or calls the supplier when given true.
 */
package app.ui.components;

import app.sqlite.SqliteConnection;

public final class SemanticsLambda implements Ab.l_2 {
    public final int kind;
    public final Ab.a_2 source;

    public SemanticsLambda(int kind, Ab.a_2 source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        Ab.a_2 source = this.source;
        switch (kind) {
            case 0:
                {
                    V0.B_2 receiver = (V0.B_2) obj;
                    Bb.n_2.e(receiver, "$this$semantics");
                    // Pairs the supplier's current value with the range 0 to 1 and stores it under
                    // V0.v_2.c_6. The value itself is not clamped here.
                    V0.h_2 progressRange = new V0.h_2(((Number) source.a()).floatValue(), new Gb.a_2(0.0F, 1.0F), 0);
                    Hb.h_2<Object>[] properties = V0.y_2.a;
                    V0.A_2 progressKey = V0.v_2.c_6;
                    Hb.h_2<Object> property = V0.y_2.a[1];
                    progressKey.getClass();
                    receiver.h(progressKey, progressRange);
                    return lb.B_2.a;
                }
            case 1:
                // The connection does not affect the result, which comes from the supplier alone.
                Bb.n_2.e((SqliteConnection) obj, "it");
                return source.a();
            default:
                // Unboxing a null Boolean throws NullPointerException, and false skips the call.
                if ((Boolean) obj) {
                    source.a();
                }
                return lb.B_2.a;
        }
    }
}
