/*
 * Keeps the arguments of DatePickerKt.ButtonRow and makes that call from invoke.
 */
package app.ui.components;

import app.datepicker.DatePickerKt;

public final class ButtonRowContent implements Ab.p_2 {
    public final Ab.p_2 content;
    public final int count;
    public final int index;
    public final boolean enabled;
    public final Ab.a_2 onClick;

    /**
     * The last parameter, z, is not stored.
     */
    public ButtonRowContent(int count, int index, boolean enabled, Ab.p_2 content, Ab.a_2 onClick, int z) {
        this.count = count;
        this.index = index;
        this.enabled = enabled;
        this.content = content;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 composer = (d0.j_2) obj;
        ((Integer) obj2).getClass();
        // The flag value is the fixed 385 (binary 110000001), so no value given at construction
        // reaches ButtonRow as flags.
        int flags = A6.g_2.K(385);
        DatePickerKt.ButtonRow(this.count, this.index, this.enabled, this.content, this.onClick, composer, flags);
        return lb.B_2.a;
    }
}
