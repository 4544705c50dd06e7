/*
 * Starts a LoadPagesCoroutine through y2.b_2.n on the stored scope only when the loader's h() is 0
 * and its i() exceeds threshold, and otherwise does nothing. Either way a() returns lb.B_2.a.
 */
package app.feed;

public final class ThresholdLauncher implements Ab.a_2 {
    public final Mb.B_2 scope;
    public final int threshold;
    public final G.L_2 loader;

    public ThresholdLauncher(G.L_2 val0, int val1, Mb.B_2 val2) {
        super();
        this.loader = val0;
        this.threshold = val1;
        this.scope = val2;
    }

    @Override
    public final Object a() {
        G.L_2 field = this.loader;
        // The comparison is strict, so an i() equal to threshold does not start a load.
        if (field.h() == 0 && field.i() > this.threshold) {
            LoadPagesCoroutine bg2 = new LoadPagesCoroutine(field, this.threshold, null);
            y2.b_2.n(this.scope, null, null, bg2, 3);
        }
        return lb.B_2.a;
    }
}
