/*
 * Keeps the arguments of RemoteImageKt.RemoteImage, starting with a text string and ending with an
 * optional Integer, and calls it with the composer on invoke.
 */
package app.content.playback;

import androidx.compose.ui.Modifier;

public final class TextButtonContent implements Ab.p_2 {
    public final String text;
    public final boolean enabled;
    public final Ab.a_2 onClick;
    public final Modifier modifier;
    public final L0.j_2 textStyle;
    public final p0.e_2 colors;
    public final Ab.l_2 onLeading;
    public final Ab.l_2 onTrailing;
    public final l0.b_2 padding;
    public final l0.b_2 shape;
    /**
     * Boxed Integer, so null can be stored here and passed on.
     */
    public final Integer badge;
    /**
     * Its lowest bit is set before A6.g_2.K, so 2 becomes 3.
     */
    public final int changedFlags;
    /**
     * Passed to RemoteImage as stored, without going through A6.g_2.K, unlike changedFlags.
     */
    public final int changedFlags2;

    public TextButtonContent(String text, boolean enabled, Ab.a_2 onClick, Modifier modifier, L0.j_2 textStyle,
            p0.e_2 colors, Ab.l_2 onLeading, Ab.l_2 onTrailing, l0.b_2 padding, l0.b_2 shape, Integer badge,
            int changedFlags, int changedFlags2) {
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.colors = colors;
        this.onLeading = onLeading;
        this.onTrailing = onTrailing;
        this.padding = padding;
        this.shape = shape;
        this.badge = badge;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        d0.j_2 composer = (d0.j_2) p0;
        ((Number) p1).intValue();
        // padding and shape are both l0.b_2, and onLeading and onTrailing are both Ab.l_2, so a
        // swap within either pair would compile unnoticed.
        RemoteImageKt.RemoteImage(text, enabled, onClick, modifier, textStyle, colors, onLeading, onTrailing, this.padding, this.shape, this.badge, composer, A6.g_2.K(changedFlags | 1), changedFlags2);
        return lb.B_2.a;
    }
}
