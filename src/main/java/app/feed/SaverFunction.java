/*
 * Two-argument function chosen by type. Type 0 returns offset.l() of an OverscrollState, and any
 * other type folds a Boolean with whether the element is an Mb.u_2.
 */
package app.feed;

public final class SaverFunction implements Ab.p_2 {
    public final int type;

    public SaverFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.type) {
            case 0:
                m0.k saverScope = (m0.k) first;
                OverscrollState overscrollState = (OverscrollState) second;
                Bb.n_2.e(saverScope, "$this$Saver");
                Bb.n_2.e(overscrollState, "it");
                return overscrollState.offset.l();
            default:
                boolean booleanValue = (Boolean) first;
                pb.f_2.a_2 element = (pb.f_2.a_2) second;
                // Once the accumulator is true it stays true; when it is false, the result is the
                // instanceof test. A null Boolean fails on unboxing.
                return Boolean.valueOf(booleanValue || (element instanceof Mb.u_2));
        }
    }
}
