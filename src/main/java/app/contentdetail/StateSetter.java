package app.contentdetail;

import app.ui.geometry.ComposeScroller;

public final class StateSetter implements Ab.l_2 {


    public final int kind;
    public final d0.h0_2 state;

    public StateSetter(int kind, d0.h0_2 state) {
        this.kind = kind;
        this.state = state;

    }

    @Override
    public java.lang.Object invoke(java.lang.Object p1) {
        // Kind 0 stores a new ComposeScroller built from the packed value. Any other kind requires
        // a Boolean and stores that same object. A null argument throws in both branches.
        switch (kind) {
            case 0 -> {
                long packedValue = ((ComposeScroller) p1).packedValue;
                ComposeScroller value = new ComposeScroller(packedValue);
                this.state.setValue(value);
                return lb.B_2.a;
            }
            default -> {
                ((java.lang.Boolean) p1).booleanValue();
                state.setValue(p1);
                return lb.B_2.a;
            }
        }
    }
}
