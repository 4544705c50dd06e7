/*
 * Holds a modifier and an index. When invoked with a composer, it calls ListSeparators.showSpacers
 * with them and with flags built from the constant 49.
 */
package app.feed3;

public final class SpacersLambdaWrapper implements Ab.p_2 {

    public final androidx.compose.ui.d_2 modifier;
    public final int index;

    public SpacersLambdaWrapper(androidx.compose.ui.d_2 modifier, int index, int changed) {
        this.modifier = modifier;
        this.index = index;
    }

    @Override
    public Object invoke(Object content, Object changed) {
        d0.j_2 composer = (d0.j_2) content;
        ((Integer) changed).intValue();
        int i = A6.g_2.K(49);
        androidx.compose.ui.d_2 modifier = this.modifier;
        // showSpacers takes the index first and the composer last, unlike this class's constructor
        // order.
        ListSeparators.showSpacers(this.index, i, modifier, composer);
        return lb.B_2.a;
    }

}
