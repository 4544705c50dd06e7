/*
 * Stores the arguments for one of three calls and makes it when invoke runs. Variant 0 calls
 * TimePickerHeader.CloseIconButton, 1 calls SettingsScreen.ResetActivityHistoryDialog, and any
 * other value calls SelectorScreenKt.renderSelector. Each call gets changed | 1 passed through
 * A6.g_2.K.
 */
package app.ui.components;

import app.bootstrap.SelectorScreenKt;
import app.selector.SelectorState;
import app.settings.ui.SettingsScreen;

public final class ActionContent implements Ab.p_2 {
    public final int variant;
    public final Ab.a_2 action;
    public final Object content;
    public final int changed;

    public ActionContent(int changed, int variant, Ab.a_2 action, Object content) {
        this.variant = variant;
        this.action = action;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Fixes variant 1, so content must be an Ab.a_2 for the dialog call.
     */
    public ActionContent(Ab.a_2 action, Ab.a_2 content, int changed) {
        this.variant = 1;
        this.action = action;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        d0.j_2 composer = (d0.j_2) obj;
        // content is cast per branch, so a wrong type fails here with ClassCastException, not at
        // construction. obj2 must be a non-null Integer. The flags go first in the CloseIconButton
        // call and last in the other two.
        switch (variant) {
            case 0:
                ((Integer) obj2).getClass();
                flags = A6.g_2.K(changed | 1);
                TimePickerHeader.CloseIconButton(flags, action, (androidx.compose.ui.d_2) content, composer);
                return lb.B_2.a;
            case 1:
                ((Integer) obj2).getClass();
                flags = A6.g_2.K(changed | 1);
                SettingsScreen.ResetActivityHistoryDialog(action, (Ab.a_2) content, composer, flags);
                return lb.B_2.a;
            default:
                ((Integer) obj2).getClass();
                flags = A6.g_2.K(changed | 1);
                SelectorScreenKt.renderSelector((SelectorState) content, action, composer, flags);
                return lb.B_2.a;
        }
    }

}
