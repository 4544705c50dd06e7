/*
 * Stores the request, the four callbacks and the changed mask of one NotificationSettingRoute
 * call. When invoked with a Composer, it makes the same call again with those values.
 */
package notificationsettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.support.ComposeUtils;

/**
 * Restart lambda for NotificationSettingScreenKt.NotificationSettingRoute on recomposition.
 */
public final class NotificationSettingRouteLambda implements Function2 {
    public final ScheduleNotificationSettingRequest request;
    public final Function1 onChange;
    public final Function0 onBack;
    public final Function0 onSave;
    public final Function1 onNavigate;
    public final int changed;

    public NotificationSettingRouteLambda(ScheduleNotificationSettingRequest request,
                                          Function1 onChange,
                                          Function0 onBack,
                                          Function0 onSave,
                                          Function1 onNavigate,
                                          int changed) {
        this.request = request;
        this.onChange = onChange;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onNavigate = onNavigate;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer)o;
        // Unboxing throws NullPointerException on a null Integer, even though the value is
        // discarded.
        int unused = ((Integer)o1).intValue();
        // Bit 0 is set on a copy of the stored mask before ComposeUtils.updateChangedFlags, so the
        // field keeps its original value and each restart starts from it.
        int updatedChanged = ComposeUtils.updateChangedFlags(this.changed | 0x1);
        NotificationSettingScreenKt.NotificationSettingRoute(this.request, this.onChange, this.onBack, this.onSave, this.onNavigate, $composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
