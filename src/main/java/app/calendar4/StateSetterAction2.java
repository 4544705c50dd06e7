package app.calendar4;

/**
 * Kinds 0, 1 and 2 all set state to true; every other kind, including negative values, sets it to
 * false.
 */
public final class StateSetterAction2 implements Ab.a_2 {
    public final int kind;
    public final d0.h0_2 state;


    public StateSetterAction2(int kind, d0.h0_2 state) {
        this.kind = kind;
        this.state = state;

    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // kind == 0
                this.state.setValue(true);
                return lb.B_2.a;
            case 1:
                // kind == 1
                Boolean skipResume = true;
                state.setValue(skipResume);
                return lb.B_2.a;
            case 2:
                this.state.setValue(true);
                return lb.B_2.a;
            default:
                this.state.setValue(false);
                return lb.B_2.a;
        }
    }
}
