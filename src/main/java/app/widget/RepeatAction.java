/*
 * Wraps an Ab.a_2 in another Ab.a_2 that runs it and returns lb.B_2.a. Variants 0, 1 and 2 and the
 * default all take this same path, so the variant does not change the outcome.
 */
package app.widget;

public final class RepeatAction implements Ab.a_2 {
    public final int variant;
    public final Ab.a_2 $progress;

    public RepeatAction(int i, Ab.a_2 function0) {
        this.variant = i;
        this.$progress = function0;
    }

    @Override // Ab.a_2
    public final Object a() {
        switch (this.variant) {
            case 0:
                this.$progress.a();
                return lb.B_2.a;
            case 1:
                this.$progress.a();
                return lb.B_2.a;
            case 2:
                this.$progress.a();
                return lb.B_2.a;
            default:
                this.$progress.a();
                return lb.B_2.a;
        }
    }
}
