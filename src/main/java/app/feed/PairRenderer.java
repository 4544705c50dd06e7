/*
 * Calls one of two composables, chosen by kind, with two stored objects and the composer, and
 * returns lb.B_2.a. The flags constructor argument is not stored, so both branches pass
 * A6.g_2.K(1) as the changed value.
 */
package app.feed;

import app.calendar.events.SelectionListDialog;

public final class PairRenderer implements Ab.p_2 {
    public final Object target;
    public final Object callback;
    public final int kind;

    public PairRenderer(int flags, int kind, Object val0, Object val1) {
        super();
        this.kind = kind;
        this.target = val0;
        this.callback = val1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        d0.j_2 composer = (d0.j_2) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0: {
                int changed = A6.g_2.K(1);
                A0.c_2 image = (A0.c_2) this.target;
                androidx.compose.ui.d_2.a_2 modifier = (androidx.compose.ui.d_2.a_2) this.callback;
                NotificationSettingScreensKt.SectionImage(image, modifier, composer, changed);
                return lb.B_2.a;
            }
            // Any kind other than 0 lands here, where target is cast to the selection handler and
            // callback to the dismiss action.
            default: {
                int changed2 = A6.g_2.K(1);
                Ab.l_2 handler = (Ab.l_2) this.target;
                Ab.a_2 onDismiss = (Ab.a_2) this.callback;
                SelectionListDialog.showSelectionListDialog(handler, onDismiss, composer, changed2);
                return lb.B_2.a;
            }
        }
    }
}
