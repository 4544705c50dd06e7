/*
 * Two-argument callback that renders ScheduleScreenKt.ScheduleContent. It passes the captured
 * hidden-events UiState, one Ab.l_2 and three Ab.a_2 handlers, with its first argument as the
 * composer.
 */
package app.calendar4;

public final class SettingsContentEffect implements Ab.p_2 {
    public final HiddenEventsViewModel.UiState state;
    public final Ab.l_2 onChange;
    public final Ab.a_2 onBack;
    public final Ab.a_2 onOpen;
    public final Ab.a_2 onClose;


    public final int flags;

    public SettingsContentEffect(HiddenEventsViewModel.UiState uiState, Ab.l_2 function1, Ab.a_2 function0, Ab.a_2 function02, Ab.a_2 function03, int i) {
        this.state = uiState;
        this.onChange = function1;
        this.onBack = function0;
        this.onOpen = function02;
        this.onClose = function03;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 composer = (d0.j_2) obj;
        ((Number) obj2).intValue();
        // flags | 1 sets the low bit before A6.g_2.K. For example, flags 4 becomes 5. The handlers
        // are passed in field order onChange, onBack, onOpen, onClose.
        ScheduleScreenKt.ScheduleContent(this.state, this.onChange, this.onBack, this.onOpen, this.onClose, composer, A6.g_2.K(this.flags | 1));
        return lb.B_2.a;
    }
}
