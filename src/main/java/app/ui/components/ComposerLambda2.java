/*
 * Two-way function object whose branch is fixed by the constructor that built it: index 0 draws
 * ButtonsKt.LoadingSpinner with a composer, and index 1 hands both arguments to Bb.n_2.a and
 * returns its result.
 */
package app.ui.components;

public final class ComposerLambda2 implements Ab.p_2 {
    public final int switchIndex;

    public ComposerLambda2() {
        this.switchIndex = 1;
    }

    /**
     * The int argument is ignored; this constructor always selects index 0.
     */
    public ComposerLambda2(int i) {
        this.switchIndex = 0;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (switchIndex) {
            case 0:
                d0.j_2 composer = (d0.j_2) arg1;
                ((Integer) arg2).getClass();
                int changed = A6.g_2.K(1);
                ButtonsKt.LoadingSpinner(changed, composer);
                return lb.B_2.a;
            default:
                return Bb.n_2.a(arg1, arg2);
        }
    }
}
