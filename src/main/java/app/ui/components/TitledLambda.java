/*
 * Replays one LabeledTextKt.LabeledText call with a captured title, modifier and subtitle each
 * time it is invoked with a composer.
 */
package app.ui.components;

public final class TitledLambda implements Ab.p_2 {
    public final String title;
    public final androidx.compose.ui.d_2 modifier;
    public final String subtitle;
    public final int changedBits;
    public final int defaultBits;

    public TitledLambda(String title, androidx.compose.ui.d_2 modifier, String subtitle, int changedBits, int defaultBits) {
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        d0.j_2 composer = (d0.j_2) arg1;
        ((Integer) arg2).getClass();
        // Forces bit 0 of changedBits on, so 8 becomes 9 before A6.g_2.K; defaultBits is forwarded
        // untouched.
        int changed = A6.g_2.K(changedBits | 1);
        String subtitle = this.subtitle;
        int defaultBits = this.defaultBits;
        LabeledTextKt.LabeledText(title, modifier, subtitle, composer, changed, defaultBits);
        return lb.B_2.a;
    }
}
