/*
 * One-argument callback that routes a change either into a state holder or to onChange. For kind
 * 0, a disabled game-title setting is stored in the state and an enabled one is forwarded. Any
 * other kind takes a FavoriteIp, sets the state to Boolean.FALSE and then forwards it.
 */
package app.calendar4;

import app.content2.CalendarSetting.InGameCalendarSetting.GameTitleCalendarSetting;
import app.nintendo.model.FavoriteIp;

public final class SettingChangeForwarder implements Ab.l_2 {
    public final int kind;
    public final Ab.l_2 onChange;
    public final d0.h0_2 state;


    public SettingChangeForwarder(int kind, Ab.l_2 function1, d0.h0_2 mutableState) {
        this.kind = kind;
        this.onChange = function1;
        this.state = mutableState;

    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                GameTitleCalendarSetting setting = (GameTitleCalendarSetting) obj;
                Bb.n_2.e(setting, "setting");
                // The two outcomes exclude each other. A disabled setting never reaches onChange
                // in this call, and an enabled one leaves the state untouched.
                if (!setting.enabled) {
                    this.state.setValue(setting);
                } else {
                    this.onChange.invoke(setting);
                }
                return lb.B_2.a;
            default:
                FavoriteIp val = (FavoriteIp) obj;
                this.state.setValue(Boolean.FALSE);
                this.onChange.invoke(val);
                return lb.B_2.a;
        }
    }
}
