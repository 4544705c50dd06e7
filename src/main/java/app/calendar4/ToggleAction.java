package app.calendar4;

/**
 * kind 0 stores value as the reminder setting directly; any other kind launches
 * ToggleInGameUpdateJob with value instead.
 */
public final class ToggleAction implements Ab.a_2 {
    public final int kind;
    public final androidx.lifecycle.Q_2 target;
    public final boolean value;


    public ToggleAction(androidx.lifecycle.Q_2 target, boolean value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;

    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                ((CalendarSettingViewModel) this.target).setReminderEnabled(this.value);
                return lb.B_2.a;
            default:
                InGameUpdateViewModel inGameUpdateViewModel = (InGameUpdateViewModel) this.target;
                inGameUpdateViewModel.getClass();
                // target must be an InGameUpdateViewModel on this path and a
                // CalendarSettingViewModel for kind 0, or the cast throws.
                y2.b_2.n(androidx.lifecycle.S_2.a(inGameUpdateViewModel), null, null, new ToggleInGameUpdateJob(inGameUpdateViewModel, this.value, null), 3);
                return lb.B_2.a;
        }
    }
}
