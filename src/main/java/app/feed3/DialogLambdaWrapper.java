/*
 * Holds a dismiss callback and flags, and when invoked with a composer passes them to
 * DismissibleDialog.showDialog.
 */
package app.feed3;

public final class DialogLambdaWrapper implements Ab.p_2 {

    public final Ab.a_2 onDismiss;
    public final int changed;

    public DialogLambdaWrapper(int changed, Ab.a_2 onDismiss) {
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object content, Object changed) {
        d0.j_2 composer = (d0.j_2) content;
        ((Integer) changed).intValue();
        // The stored flags get bit 0 set before A6.g_2.K: 6 becomes 7, and 7 stays 7.
        int i = A6.g_2.K(this.changed | 1);
        DismissibleDialog.showDialog(this.onDismiss, composer, i);
        return lb.B_2.a;
    }

}
