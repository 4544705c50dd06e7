package app.calendar4;

public final class InvertFlagAction implements Ab.a_2 {
    public final int kind;
    public final Object target;
    public final boolean value;


    public InvertFlagAction(int kind, Object target, boolean value) {
        this.kind = kind;
        this.target = target;
        this.value = value;

    }

    @Override
    public final Object a() {
        Object obj = this.target;
        boolean z = this.value;
        switch (this.kind) {
            case 0:
                ((CalendarSettingViewModel) obj).setDaysOnly(z);
                break;
            // Any kind other than 0 casts target to a callback and passes the negated value, so
            // true becomes false.
            default:
                ((Ab.l_2) obj).invoke(Boolean.valueOf(z ^ true));
                break;
        }
        return lb.B_2.a;
    }
}
