/*
 * Stores the arguments for one of two composable calls and replays them when invoked with a
 * composer. Kind 0 renders ScheduleSettingDialog and kind 1 renders ConfirmDialogKt.ActionButton.
 * Each constructor fixes kind itself, so the shared fields carry different types depending on
 * which constructor built the object.
 */
package app.schedule;

import app.ui.components.ConfirmDialogKt;

import kotlin.Unit;

import schedule.ScheduleNotificationSetting;

public final class ComposeLambda implements Ab.p_2 {
    public final int kind;

    public final Object value;

    public final boolean enabled;

    public final Ab.a_2 onClick;

    /**
     * Holds an Ab.l_2 setting-change callback for kind 0 and a compose modifier for kind 1; invoke
     * casts it according to kind.
     */
    public final Object modifier;

    public final int flags;

    public ComposeLambda(String packageName, boolean isVer2, Ab.a_2 block, androidx.compose.ui.d_2 modifier, int valueToAssert) {
        this.kind = 1;
        this.value = packageName;
        this.enabled = isVer2;
        this.onClick = block;
        this.modifier = modifier;
        this.flags = valueToAssert;
    }

    public ComposeLambda(boolean isVer, ScheduleNotificationSetting setting, Ab.l_2 block, Ab.a_2 block2, int valueToAssert) {
        this.kind = 0;
        this.enabled = isVer;
        this.value = setting;
        this.modifier = block;
        this.onClick = block2;
        this.flags = valueToAssert;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                d0.j_2 composer = (d0.j_2) obj;
                ((Integer) obj2).getClass();
                // The stored flags are OR'd with 1 and passed through A6.g_2.K, and the result
                // becomes the last argument of the dialog call.
                int i = A6.g_2.K(flags | 1);
                Ab.l_2 onSettingChange = (Ab.l_2) modifier;
                Ab.a_2 onDismiss = onClick;
                ScheduleSettingDialogKt.ScheduleSettingDialog(enabled, (ScheduleNotificationSetting) value, onSettingChange, onDismiss, composer, i);
                return Unit.a;
            }
            // Only kind 1 reaches this branch, because the two constructors set kind to 0 or 1 and
            // nothing else.
            default: {
                d0.j_2 composer = (d0.j_2) obj;
                ((Integer) obj2).getClass();
                int i = A6.g_2.K(flags | 1);
                Ab.a_2 onClick = this.onClick;
                androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2) this.modifier;
                ConfirmDialogKt.ActionButton((String) value, enabled, onClick, modifier, composer, i);
                return Unit.a;
            }
        }
    }
}
