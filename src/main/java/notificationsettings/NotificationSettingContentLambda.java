/*
 * Stores the six arguments and the changed mask of one NotificationSettingContent call. When
 * invoked with a Composer, it calls NotificationSettingScreenKt.NotificationSettingContent again
 * with the same values. The Integer argument is unboxed but not used, so a null there still throws
 * a NullPointerException.
 */
package notificationsettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import schedule.Schedule;
import app.support.ComposeUtils;

/**
 * Restart lambda for NotificationSettingScreenKt.NotificationSettingContent on recomposition.
 */
public final class NotificationSettingContentLambda implements Function2 {
    public final NotificationSettingViewModel viewModel;
    public final NotificationSettingViewModel.UiState uiState;
    public final Schedule schedule;
    public final Function1 onChange;
    public final Function0 onBack;
    public final Function0 onSave;
    public final int changed;

    /**
     * Arguments are stored as given, without null checks, and the same references are passed on
     * every restart.
     */
    public NotificationSettingContentLambda(NotificationSettingViewModel viewModel,
                                            NotificationSettingViewModel.UiState uIState,
                                            Schedule schedule,
                                            Function1 onChange,
                                            Function0 onBack,
                                            Function0 onSave,
                                            int changed) {
        this.viewModel = viewModel;
        this.uiState = uIState;
        this.schedule = schedule;
        this.onChange = onChange;
        this.onBack = onBack;
        this.onSave = onSave;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer)o;
        int unused = ((Integer)o1).intValue();
        // Bit 0 is set on a copy of the stored mask before ComposeUtils.updateChangedFlags. For
        // example, a stored 0x6 becomes 0x7, and the field stays 0x6 for later restarts.
        int updatedChanged = ComposeUtils.updateChangedFlags(this.changed | 0x1);
        NotificationSettingScreenKt.NotificationSettingContent(
                this.viewModel,
                this.uiState,
                this.schedule,
                this.onChange,
                this.onBack,
                this.onSave,
                $composer,
                updatedChanged);
        return Unit.INSTANCE;
    }
}
