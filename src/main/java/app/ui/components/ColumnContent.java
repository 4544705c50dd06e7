/*
 * Holds arguments for one of two calls, chosen by which constructor ran. The Ab.a_2 constructor
 * sets variant 0 for TimePickerHeader.TopBar, and the l0.b_2 one sets variant 1 for
 * EventEditorKt.SectionContainer.
 */
package app.ui.components;

import app.schedule2.EventEditorKt;

public final class ColumnContent implements Ab.p_2 {
    public final int variant;
    /**
     * Typed lb.f_2 so it can take either constructor's content; invoke casts it back by variant.
     */
    public final lb.f_2 content;
    public final androidx.compose.ui.d_2 modifier;
    public final int changed;
    public final int changedSecond;

    public ColumnContent(Ab.a_2 content, androidx.compose.ui.d_2 modifier, int changed, int i) {
        this.variant = 0;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.changedSecond = i;
    }

    public ColumnContent(androidx.compose.ui.d_2 modifier, l0.b_2 content, int changed, int i) {
        this.variant = 1;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.changedSecond = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        d0.j_2 composer;
        switch (variant) {
            case 0:
                composer = (d0.j_2) obj;
                ((Integer) obj2).getClass();
                flags = A6.g_2.K(changed | 1);
                // changedSecond goes through unchanged. The argument order differs: flags come
                // first here but after the composer in the other branch.
                TimePickerHeader.TopBar(flags, changedSecond, (Ab.a_2) content, modifier, composer);
                return lb.B_2.a;
            default:
                composer = (d0.j_2) obj;
                ((Integer) obj2).getClass();
                flags = A6.g_2.K(changed | 1);
                EventEditorKt.SectionContainer(modifier, (l0.b_2) content, composer, flags, changedSecond);
                return lb.B_2.a;
        }
    }

}
