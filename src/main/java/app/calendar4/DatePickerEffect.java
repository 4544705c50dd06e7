/*
 * Two-argument callback that forwards its captured values to one of two composables, chosen by
 * kind. The first argument is cast to d0.j_2 and passed on as the composer. The second argument is
 * cast to Number and its value is not used. Kind 0 renders
 * CalendarSettingsKt2.CalendarSettingItem. Any other kind renders
 * CalendarMonthContent.renderMonthStyle.
 */
package app.calendar4;

import app.calendar.navigation.CalendarState;
import app.calendar7.CalendarMonthContent;
import app.content2.CalendarSetting;
import java.time.YearMonth;

public final class DatePickerEffect implements Ab.p_2 {
    public final int kind;
    /**
     * month, zone and onPick are typed Object, and each branch casts them to its own types. A
     * value of the wrong type for the given kind throws ClassCastException in invoke.
     */
    public final Object month;
    public final Object zone;
    public final Object onPick;


    /**
     * The changed parameter is not stored. Each branch passes its own fixed constant through
     * A6.g_2.K instead.
     */
    public DatePickerEffect(Object obj, Object obj2, Object obj3, int changed, int kind) {
        this.kind = kind;
        this.month = obj;
        this.zone = obj2;
        this.onPick = obj3;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.onPick;
        Object obj4 = this.zone;
        Object obj5 = this.month;
        d0.j_2 composer = (d0.j_2) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                int changedFlags = A6.g_2.K(49);
                CalendarSettingsKt2.CalendarSettingItem((CalendarSetting.InGameCalendarSetting.GameTitleCalendarSetting) obj5, (androidx.compose.ui.d_2) obj4, (Ab.l_2) obj3, composer, changedFlags);
                return lb.B_2.a;
            default:
                int changedFlags2 = A6.g_2.K(1);
                CalendarMonthContent.renderMonthStyle((YearMonth) obj5, (CalendarState) obj4, (androidx.compose.ui.d_2.a_2) obj3, composer, changedFlags2);
                return lb.B_2.a;
        }
    }
}
