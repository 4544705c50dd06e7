/*
 * Holds the arguments of one EventListKt.ToggleableRow call and replays it when the two-argument
 * invoke runs, with invoke's first argument supplying the d0.j_2 value that the constructor does
 * not take.
 */
package app.calendar7;

public final class ComposableInvokeAdapter implements Ab.p_2 {
    public final boolean $checked;
    public final Ab.a_2 $colors;
    public final androidx.compose.ui.d_2.a_2 $modifier;
    public final l0.b_2 $onCheckedChange;
    public final int $text;

    public ComposableInvokeAdapter(int i, Ab.a_2 function0, androidx.compose.ui.d_2.a_2 modifier, l0.b_2 function2, boolean z) {
        this.$checked = z;
        this.$colors = function0;
        this.$modifier = modifier;
        this.$onCheckedChange = function2;
        this.$text = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The stored int is OR'd with 1 and then passed through A6.g_2.K, so the value given there
        // always has its low bit set. For example, a stored 4 is sent into A6.g_2.K as 5, and a
        // stored 5 stays 5.
        EventListKt.ToggleableRow(A6.g_2.K(this.$text | 1), this.$colors, this.$modifier, (d0.j_2) p1, this.$onCheckedChange, this.$checked);
        return lb.B_2.a;
    }
}
