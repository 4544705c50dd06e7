/*
 * Captures a scale, theme, colours and typography. When invoked with a d0.j_2 and an Integer, it
 * calls CalendarDayContentKt.DayContainer with them and A6.g_2.K(3073), returning lb.B_2.a. The
 * constructor's last int is not stored.
 */
package app.feed;

public final class ThemeAction implements Ab.p_2 {
    public final float scale;
    public final E.P_2 theme;
    public final p0.c_2 colors;
    public final l0.b_2 typography;

    public ThemeAction(float scale, E.P_2 theme, p0.c_2 colors, l0.b_2 typography, int i) {
        this.scale = scale;
        this.theme = theme;
        this.colors = colors;
        this.typography = typography;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        d0.j_2 composer = (d0.j_2) first;
        ((Integer) second).getClass();
        CalendarDayContentKt.DayContainer(this.scale, this.theme, this.colors, this.typography, composer, A6.g_2.K(3073));
        return lb.B_2.a;
    }
}
