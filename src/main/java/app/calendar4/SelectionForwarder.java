/*
 * One-argument callback that updates a state holder and then forwards a selection to onSelect.
 * Kinds 0 and 1 take a CalendarConfig or a UserCalendar, set the state to Boolean.FALSE and pass
 * the item on unchanged. Any other kind takes a Float, stores it in the state and forwards the
 * value read back.
 */
package app.calendar4;

import app.nintendo.model.CalendarConfig;
import app.nintendo.model.UserCalendar;

public final class SelectionForwarder implements Ab.l_2 {
    public final int kind;
    public final Ab.l_2 onSelect;
    public final d0.h0_2 state;


    public SelectionForwarder(int kind, Ab.l_2 function1, d0.h0_2 mutableState) {
        this.kind = kind;
        this.onSelect = function1;
        this.state = mutableState;

    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CalendarConfig calendarConfig = (CalendarConfig) obj;
                Bb.n_2.e(calendarConfig, "it");
                // The state is written before onSelect runs, so onSelect already sees FALSE.
                this.state.setValue(Boolean.FALSE);
                this.onSelect.invoke(calendarConfig);
                return lb.B_2.a;
            case 1:
                UserCalendar userCalendar = (UserCalendar) obj;
                Bb.n_2.e(userCalendar, "calendar");
                this.state.setValue(Boolean.FALSE);
                this.onSelect.invoke(userCalendar);
                return lb.B_2.a;
            default:
                Float f = (Float) obj;
                // getClass on a null Float throws NullPointerException, so a null input stops here
                // before the state changes.
                f.getClass();
                d0.h0_2 mutableState = this.state;
                mutableState.setValue(f);
                // The forwarded Float is whatever getValue returns after the write; storing 0.5f
                // forwards 0.5f. If that read yields null, onSelect is not called.
                Float f2 = (Float) mutableState.getValue();
                if (f2 != null) {
                    this.onSelect.invoke(Float.valueOf(f2.floatValue()));
                }
                return lb.B_2.a;
        }
    }
}
