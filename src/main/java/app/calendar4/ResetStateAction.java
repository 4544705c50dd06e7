package app.calendar4;

/**
 * Kinds 0 and 1 set state to null, and any other kind sets it to false, so state must accept both.
 */
public final class ResetStateAction implements Ab.a_2 {
    public final int kind;
    public final d0.h0_2 state;


    public ResetStateAction(int kind, d0.h0_2 state) {
        this.kind = kind;
        this.state = state;

    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.state.setValue(null);
                return lb.B_2.a;
            case 1:
                this.state.setValue(null);
                return lb.B_2.a;
            default:
                this.state.setValue(Boolean.FALSE);
                return lb.B_2.a;
        }
    }
}
