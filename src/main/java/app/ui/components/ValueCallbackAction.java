/*
 * Passes the stored string to the stored callback, unchanged for kind 0 and wrapped in a new
 * SpotId for any other kind, then returns lb.B_2.a.
 */
package app.ui.components;

import schedule.SpotId;

public final class ValueCallbackAction implements Ab.a_2 {
    public final Ab.l_2 callback;
    public final String value;
    public final int kind;

    public ValueCallbackAction(Ab.l_2 val0, String val1, int kind) {
        super();
        this.kind = kind;
        this.callback = val0;
        this.value = val1;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                Ab.l_2 field = this.callback;
                String str = this.value;
                field.invoke(str);
                return lb.B_2.a;
            default:
                Ab.l_2 field2 = this.callback;
                String str2 = this.value;
                SpotId.Companion companion = SpotId.Companion;
                // The string goes through Bb.n_2.e with the label value before the SpotId is built
                // from it.
                Bb.n_2.e(str2, "value");
                SpotId spotid = new SpotId(str2);
                field2.invoke(spotid);
                return lb.B_2.a;
        }
    }
}
