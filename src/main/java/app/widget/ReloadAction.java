/*
 * Replays a WidgetLayoutKt.showLabel call with the stored text, three long values and a content
 * slot. The d0.j_2 comes from the first invoke argument, and the flags are fixed at A6.g_2.K(3073)
 * instead of coming from a stored value.
 */
package app.widget;

public final class ReloadAction implements Ab.p_2 {
    public final long $appLabel;
    public final Z1.a_2 $imageUrl;
    public final long $modifier;
    public final String $onLinkClick;
    public final long $size;

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 p0 = (d0.j_2) obj;
        ((Integer) obj2).intValue();
        int iChangedFlags = A6.g_2.K(3073);
        String p1 = this.$onLinkClick;
        Z1.a_2 contentSlot = this.$imageUrl;
        WidgetLayoutKt.showLabel(p1, this.$appLabel, this.$size, this.$modifier, contentSlot, p0, iChangedFlags);
        return lb.B_2.a;
    }

    /**
     * j goes to $appLabel, j2 to $size and j3 to $modifier, and showLabel receives them in that
     * order. The int is not stored.
     */
    public ReloadAction(String str, long j, long j2, long j3, Z1.a_2 contentSlot, int i) {
        this.$onLinkClick = str;
        this.$appLabel = j;
        this.$size = j2;
        this.$modifier = j3;
        this.$imageUrl = contentSlot;
    }
}
