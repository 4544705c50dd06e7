/*
 * Keeps the arguments of PermissionDialogKt.PermissionDialog and passes them in constructor order
 * from invoke, with the d0.j_2 argument placed before the flags.
 */
package app.ui.components;

public final class LabeledContent implements Ab.p_2 {
    public final int type;
    public final Ab.a_2 first;
    public final Ab.a_2 second;
    public final String subtitle;
    public final String title;
    public final int changed;
    public final int changedSecond;

    public LabeledContent(int type, String title, Ab.a_2 first, Ab.a_2 second, String subtitle, int changed, int changedSecond) {
        this.type = type;
        this.title = title;
        this.first = first;
        this.second = second;
        this.subtitle = subtitle;
        this.changed = changed;
        this.changedSecond = changedSecond;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        // obj2 must be a non-null Integer; its value is not used.
        d0.j_2 composer = (d0.j_2) obj;
        ((Integer) obj2).getClass();
        // changed is sent through A6.g_2.K with bit 0 set; changedSecond goes last, unchanged.
        flags = A6.g_2.K(changed | 1);
        PermissionDialogKt.PermissionDialog(this.type, this.title, this.first, this.second, this.subtitle, composer, flags, changedSecond);
        return lb.B_2.a;
    }
}
