/*
 * Selection callback shared by two pickers. Kind 0 expects a UserEventIcon and any other kind
 * expects a ScheduleNotificationSetting. Either way it null-checks the argument, forwards it to
 * onSelect and then sets visibleState to false.
 */
package app.schedule2;

import androidx.compose.runtime.MutableState;
import schedule.ScheduleNotificationSetting;
import schedule.UserEventIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IconSettingHandler implements Function1 {
    public final int kind;
    public final Function1 onSelect;
    public final MutableState visibleState;

    public IconSettingHandler(int kind, Function1 onSelect, MutableState visibleState) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                UserEventIcon icon = (UserEventIcon) arg;
                Intrinsics.checkNotNullParameter(icon, "icon");
                this.onSelect.invoke(icon);
                // Because this runs after onSelect, the callback still sees visibleState as it
                // was; if onSelect throws, the state is never set to false.
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ScheduleNotificationSetting setting = (ScheduleNotificationSetting) arg;
                Intrinsics.checkNotNullParameter(setting, "setting");
                this.onSelect.invoke(setting);
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
