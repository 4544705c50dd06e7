/*
 * Function0 that applies a captured boolean to a ViewModel chosen by kind. Kind 0 calls
 * setReminderEnabled synchronously on a CalendarSettingViewModel. Any other kind launches a
 * coroutine in the ViewModel's viewModelScope that runs a ToggleInGameUpdateJob with the value. On
 * that path invoke returns before the job finishes.
 */
package app.calendar4;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import com.jaldavan.aquavast.feature.settings.ui.calendar.InGameEventCalendarSettingViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ToggleAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final ViewModel target;
    public final boolean value;


    /**
     * Parameter order is target, value, kind, unlike FlagAction, which takes kind, target, value.
     */
    public ToggleAction(ViewModel target, boolean value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;

    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.kind) {
            case 0:
                ((CalendarSettingViewModel) this.target).setReminderEnabled(this.value);
                return kotlin.Unit.INSTANCE;
            default:
                InGameEventCalendarSettingViewModel inGameUpdateViewModel = (InGameEventCalendarSettingViewModel) this.target;
                // getClass throws NullPointerException on a null target before anything is
                // launched.
                inGameUpdateViewModel.getClass();
                // target must be an InGameEventCalendarSettingViewModel on this path and a
                // CalendarSettingViewModel for kind 0, or the cast throws.
                BuildersKt.launch(ViewModelKt.getViewModelScope(inGameUpdateViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ToggleInGameUpdateJob(inGameUpdateViewModel, this.value).invoke(continuation));
                return kotlin.Unit.INSTANCE;
        }
    }
}
