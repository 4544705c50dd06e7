/*
 * One-argument callback that takes a chosen GameTitle and builds a copy of the captured setting
 * through GameTitleCalendarSetting.copy$default. It hands the copy to onChange and then clears the
 * holder to null.
 */
package app.calendar4;

import app.content2.CalendarSetting.InGameCalendarSetting.GameTitleCalendarSetting;
import app.content2.GameTitle;

public final class SettingChangeHandler implements Ab.l_2 {
    public final Ab.l_2 onChange;
    public final GameTitleCalendarSetting setting;
    public final d0.h0_2 holder;


    public SettingChangeHandler(Ab.l_2 function1, GameTitleCalendarSetting gameTitleCalendarSetting, d0.h0_2 mutableState) {
        this.onChange = function1;
        this.setting = gameTitleCalendarSetting;
        this.holder = mutableState;

    }

    @Override
    public final Object invoke(Object obj) {
        GameTitle gameTitle = (GameTitle) obj;
        Bb.n_2.e(gameTitle, "it");
        // false and 47 are fixed arguments, so every copy is built the same way except for the
        // chosen game title.
        GameTitleCalendarSetting copy$default = GameTitleCalendarSetting.copy$default(this.setting, false, gameTitle, 47);
        this.onChange.invoke(copy$default);
        // The holder is cleared only after onChange returns, so onChange still sees the earlier
        // holder value.
        this.holder.setValue(null);
        return lb.B_2.a;
    }
}
