package app.calendar4;

/**
 * kind 0 stores value as the days-only setting; other kinds call the callback with !value, and a
 * null callback throws.
 */
public final class InvertFlagAction2 implements Ab.a_2 {
    public final int kind;
    public final Object target;
    public final boolean value;


    public InvertFlagAction2(int kind, Object target, boolean value) {
        this.kind = kind;
        this.target = target;
        this.value = value;

    }

    @Override
    public final Object a() {
        boolean z = this.value;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((CalendarSettingViewModel) obj).setDaysOnly(z);
                return lb.B_2.a;
            default:
                ((Ab.l_2) obj).invoke(Boolean.valueOf(!z));
                return lb.B_2.a;
        }
    }
}
