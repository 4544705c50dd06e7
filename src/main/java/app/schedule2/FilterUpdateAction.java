/*
 * Save handler that validates the form in dataState, then either starts a save through the view
 * model or publishes the errors to resultsState. It first calls t(false) on scrollState. It then
 * checks whether schedule.end is before schedule.start, the only rule applied here. With no errors
 * and no save already running, it hands a new UpdateScheduleAction to y2.b_2.n together with
 * S_2.a(viewModel).
 */
package app.schedule2;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.S_2;
import app.scheduleform.ScheduleForm;
import app.support.ComposeUtils;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import u0.l_2;

public final class FilterUpdateAction implements Function0 {
    public final l_2 scrollState;
    public final MutableState dataState;
    public final ScheduleViewModel viewModel;
    public final MutableState resultsState;

    public FilterUpdateAction(l_2 scrollState, MutableState dataState, ScheduleViewModel viewModel, MutableState resultsState) {
        this.scrollState = scrollState;
        this.dataState = dataState;
        this.viewModel = viewModel;
        this.resultsState = resultsState;
    }

    @Override
    public final Object invoke() {
        List list;
        this.scrollState.t(false);
        ScheduleForm schedule = ((ScheduleViewModel.UiState) this.dataState.getValue()).schedule;
        ScheduleForm.ValidationError endBeforeStart = ScheduleForm.ValidationError.END_IS_EARLIER_THAN_START;
        ScheduleForm.ValidationError error;
        // isBefore is strict, so equal start and end pass; only an end strictly earlier than the
        // start yields END_IS_EARLIER_THAN_START.
        if (schedule.end.isBefore(schedule.start)) {
            error = endBeforeStart;
        } else {
            error = null;
        }
        if (error != null) {
            list = ComposeUtils.validationErrors(error);
        } else {
            list = EmptyList.INSTANCE;
        }
        // saves only a valid form and only while no save is running; otherwise the errors are shown
        if (list.isEmpty()) {
            ScheduleViewModel viewModel = this.viewModel;
            MutableStateFlow state = viewModel.mutableState;
            // isSaving is read from the view model's state flow rather than from dataState, so
            // invoking this again while a save is in progress does nothing.
            if (!((ScheduleViewModel.UiState) state.getValue()).isSaving) {
                EventAction eventAction = viewModel.uiState;
                // uiState must be set before this action runs; if it is null, the action throws
                // IllegalArgumentException and nothing is saved.
                if (eventAction == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // The schedule handed to UpdateScheduleAction is read again from the view model's
                // state, not taken from the dataState copy validated above.
                y2.b_2.n(S_2.a(viewModel), null, null, new UpdateScheduleAction(viewModel, eventAction, ((ScheduleViewModel.UiState) state.getValue()).schedule, null), 3);
            }
        } else {
            // resultsState is written only when errors exist; the save path leaves any earlier
            // error list in place.
            this.resultsState.setValue(list);
        }
        return Unit.INSTANCE;
    }
}
