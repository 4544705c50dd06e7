/*
 * Writes a fixed value into one state holder when called, chosen by mode. Mode 0 stores a copy of
 * the current LifecycleRelatedMoviePlayerState made by copy$default, mode 1 stores true, and any
 * other mode stores false.
 */
package app.content.playback;

public final class FlagSetter implements Ab.a_2 {
    public final int mode;
    public final d0.h0_2 s;

    public FlagSetter(int mode, d0.h0_2 s) {
        this.mode = mode;
        this.s = s;
    }

    @Override
    public final Object a() {
        switch (mode) {
            case 0:
                // Mode 0 requires the holder to contain a LifecycleRelatedMoviePlayerState, or the
                // cast throws ClassCastException.
                s.setValue(LifecycleRelatedMoviePlayerState.copy$default((LifecycleRelatedMoviePlayerState) s.getValue(), true, false, 3));
                break;
            case 1:
                s.setValue(Boolean.TRUE);
                break;
            // Every mode other than 0 and 1 lands here, negatives such as -1 included.
            default:
                s.setValue(Boolean.FALSE);
                break;
        }
        return lb.B_2.a;
    }
}
