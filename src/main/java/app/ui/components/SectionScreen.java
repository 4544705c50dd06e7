/*
 * Captures the fifteen arguments of a DialogsKt.ConfirmDialog call and replays them when invoked
 * with a composer. The dialog can then be recomposed with the same strings, slots, callbacks and
 * flags.
 */
package app.ui.components;

import app.support.ComposeUtils;

public final class SectionScreen implements Ab.p_2 {
    public final String title;
    public final Ab.a_2 onClick;
    public final androidx.compose.ui.d_2 modifier;
    public final l0.b_2 content;
    public final String label;
    public final String subtitle;
    public final String description;
    public final l0.b_2 icon;
    public final String tag;
    public final boolean enabled;
    public final Ab.a_2 onLongClick;
    public final boolean selected;
    public final int flags;
    public final int flagsAlt;
    public final int flagsExtra;

    public SectionScreen(String str, Ab.a_2 function0, androidx.compose.ui.d_2 modifier, l0.b_2 composableLambda, String str2, String str3, String str4, l0.b_2 composableLambda2, String str5, boolean z, Ab.a_2 function02, boolean z2, int i, int i2, int i3) {
        this.title = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.content = composableLambda;
        this.label = str2;
        this.subtitle = str3;
        this.description = str4;
        this.icon = composableLambda2;
        this.tag = str5;
        this.enabled = z;
        this.onLongClick = function02;
        this.selected = z2;
        this.flags = i;
        this.flagsAlt = i2;
        this.flagsExtra = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 composer = (d0.j_2) obj;
        ((Integer) obj2).getClass();
        // The three flag words are handled differently. flags has its lowest bit set before
        // updateChangedFlags, so 2 becomes 3. flagsAlt goes through updateChangedFlags as stored,
        // and flagsExtra skips the helper.
        int changedFlags = ComposeUtils.updateChangedFlags(flags | 1);
        int changedFlagsAlt = ComposeUtils.updateChangedFlags(flagsAlt);
        boolean selected = this.selected;
        int flagsExtra = this.flagsExtra;
        // All captured fields are final, so every replay passes identical inputs. Only the
        // composer changes between calls.
        DialogsKt.ConfirmDialog(title, onClick, this.modifier, content, label, subtitle, description, icon, this.tag, enabled, onLongClick, selected, composer, changedFlags, changedFlagsAlt, flagsExtra);
        return lb.B_2.a;
    }
}
