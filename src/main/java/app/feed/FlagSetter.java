/*
 * Each call of a() asks the stored HomeViewModel to fetchCalendar with the boolean captured at
 * construction, then returns lb.B_2.a.
 */
package app.feed;

public final class FlagSetter implements Ab.a_2 {
    public final HomeViewModel state;
    public final boolean enabled;

    public FlagSetter(HomeViewModel val0, boolean val1) {
        super();
        this.state = val0;
        this.enabled = val1;
    }

    @Override
    public final Object a() {
        HomeViewModel field = this.state;
        field.fetchCalendar(this.enabled);
        return lb.B_2.a;
    }
}
