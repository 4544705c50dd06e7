/*
 * Save action for the notification setting screen. It reports the request's schedule to
 * onScheduleChanged, launches ResetLoadingStateJob through BuildersKt.launch on the scope returned
 * by S_2.a(viewModel), and then runs the Function0 held in callbackState.
 */
package notificationsettings;

import androidx.lifecycle.S_2;

import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ScheduleSaveAction implements Function0 {

    public final Function1 onScheduleChanged;
    public final ScheduleNotificationSettingRequest request;
    public final NotificationSettingViewModel viewModel;
    public final MutableState callbackState;

    public ScheduleSaveAction(
            Function1 onScheduleChanged,
            ScheduleNotificationSettingRequest request,
            NotificationSettingViewModel viewModel,
            MutableState callbackState
    ) {
        this.onScheduleChanged = onScheduleChanged;
        this.request = request;
        this.viewModel = viewModel;
        this.callbackState = callbackState;
    }

    @Override
    public final Object invoke() {
        onScheduleChanged.invoke(request.schedule);
        NotificationSettingViewModel viewModel = this.viewModel;
        // launch returns without waiting, so the job may still be running when the saved callback
        // below is invoked.
        BuildersKt.launch(S_2.a(viewModel), null, null, new ResetLoadingStateJob(viewModel, null), 3);

        // The callback is read at call time rather than at construction, so a later change to
        // callbackState takes effect; a null value would throw.
        Function0 saveCallback = (Function0) callbackState.getValue();
        saveCallback.invoke();

        return Unit.INSTANCE;
    }
}
