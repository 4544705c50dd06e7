/*
 * Captures every argument of a DialogLayout call and replays it when invoked with a composer. The
 * stored strings, slots, click action and enabled flag are passed on unchanged.
 */
package app.ui.components;

import app.support.ComposeUtils;

public final class DialogLayoutLambda implements Ab.p_2 {
    public final l0.b_2 composer;
    public final androidx.compose.ui.d_2 modifier;
    public final Ab.q_2 content;
    public final String title;
    public final String subtitle;
    public final String label;
    public final Ab.q_2 trailing;
    public final Ab.a_2 onClick;
    public final boolean enabled;
    public final int flags;
    public final int flagsExtra;

    public DialogLayoutLambda(l0.b_2 composableLambda, androidx.compose.ui.d_2 modifier, Ab.q_2 function3, String str, String str2, String str3, Ab.q_2 function32, Ab.a_2 function0, boolean z, int i, int i2) {
        this.composer = composableLambda;
        this.modifier = modifier;
        this.content = function3;
        this.title = str;
        this.subtitle = str2;
        this.label = str3;
        this.trailing = function32;
        this.onClick = function0;
        this.enabled = z;
        this.flags = i;
        this.flagsExtra = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 composer = (d0.j_2) obj;
        ((Integer) obj2).getClass();
        // Only flags is altered: its lowest bit is set before ComposeUtils.updateChangedFlags, so
        // 6 becomes 7. flagsExtra is forwarded as stored. The second argument must be an Integer
        // or the cast above throws.
        int changed = ComposeUtils.updateChangedFlags(flags | 1);
        l0.b_2 composableLambda = this.composer;
        boolean enabled = this.enabled;
        DialogsKt.DialogLayout(composableLambda, this.modifier, this.content, this.title, this.subtitle, this.label, this.trailing, this.onClick, enabled, composer, changed, this.flagsExtra);
        return lb.B_2.a;
    }
}
