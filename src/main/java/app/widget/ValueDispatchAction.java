/*
 * Two-variant button callback. Variant 0, from the constructor taking a Z1.a_2 slot and a Y1.r_2
 * modifier, calls WidgetButtonsKt.showIconButton with flags from A6.g_2.K of $changed with bit 0
 * set. Variant 1, from the six-argument constructor, calls ScannerComponentsKt.ActionButton with
 * A6.g_2.K(1). It passes $changed unchanged as the second argument and the String last.
 */
package app.widget;

import app.about.ScannerComponentsKt;

public final class ValueDispatchAction implements Ab.p_2 {
    public final int variant;
    /**
     * Holds a Z1.a_2 in variant 0 and an androidx.compose.ui.d_2 in variant 1.
     */
    public final Object $onClick;
    public final Ab.a_2 $size;
    /**
     * Holds a Y1.r_2 in variant 0 and a String in variant 1.
     */
    public final Object $state;
    public final long $value;
    public final int $changed;

    public ValueDispatchAction(long j, Ab.a_2 function0, Z1.a_2 contentSlot, Y1.r_2 modifier, int i) {
        this.variant = 0;
        this.$value = j;
        this.$size = function0;
        this.$onClick = contentSlot;
        this.$state = modifier;
        this.$changed = i;
    }

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        // Only the constructors set the variant, to 0 or 1. Any non-zero value reaches
        // ActionButton.
        switch (this.variant) {
            case 0:
                d0.j_2 p0 = (d0.j_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags = A6.g_2.K(this.$changed | 1);
                WidgetButtonsKt.showIconButton(this.$value, this.$size, (Z1.a_2) this.$onClick, (Y1.r_2) this.$state, p0, iChangedFlags);
                return lb.B_2.a;
            default:
                d0.j_2 p02 = (d0.j_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags2 = A6.g_2.K(1);
                long j = this.$value;
                Ab.a_2 function0 = this.$size;
                ScannerComponentsKt.ActionButton(iChangedFlags2, this.$changed, j, function0, (androidx.compose.ui.d_2) this.$onClick, p02, (String) this.$state);
                return lb.B_2.a;
        }
    }

    /**
     * Only i2 is kept, in $changed; i is not stored.
     */
    public ValueDispatchAction(int i, int i2, long j, Ab.a_2 function0, androidx.compose.ui.d_2 modifier, String str) {
        this.variant = 1;
        this.$state = str;
        this.$value = j;
        this.$size = function0;
        this.$onClick = modifier;
        this.$changed = i2;
    }
}
