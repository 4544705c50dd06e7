/*
 * Stores a title, a click callback, a modifier and an optional Integer icon, and on invoke
 * forwards them with the composer to ActionButtonKt.ActionButton.
 */
package app.content.playback;

import androidx.compose.ui.Modifier;

public final class TitledIconContent implements Ab.p_2 {
    public final String title;
    public final Ab.a_2 onClick;
    public final Modifier modifier;
    public final Integer icon;
    public final int changedFlags;
    public final int changedFlags2;

    public TitledIconContent(String title, Ab.a_2 onClick, Modifier modifier, Integer icon, int changedFlags,
            int changedFlags2) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.icon = icon;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        d0.j_2 composer = (d0.j_2) p0;
        ((Number) p1).intValue();
        String str = title;
        Ab.a_2 function0 = onClick;
        Modifier modifier = this.modifier;
        // changedFlags gains its lowest bit before A6.g_2.K, so 4 becomes 5, while changedFlags2
        // is handed over as stored.
        ActionButtonKt.ActionButton(str, function0, modifier, icon, composer, A6.g_2.K(changedFlags | 1), changedFlags2);
        return lb.B_2.a;
    }
}
