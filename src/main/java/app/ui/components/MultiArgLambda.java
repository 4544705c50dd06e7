/*
 * Holds three untyped values and chooses by switchIndex which call they feed: index 0 casts them
 * to a String, an Ab.a_2 and an androidx.compose.ui.d_2.a_2 for ConfirmDialogKt.DismissButton, any
 * other index to the three arguments of p2.h_2.c. The values must match the branch, or the casts
 * fail.
 */
package app.ui.components;

public final class MultiArgLambda implements Ab.p_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedBits;
    public final int switchIndex;

    public MultiArgLambda(Object first, Object second, Object third, int changedBits, int switchIndex) {
        this.switchIndex = switchIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int switchIndex = this.switchIndex;
        d0.j_2 composer = (d0.j_2) arg1;
        Integer intChangeFlags = (Integer) arg2;
        switch (switchIndex) {
            case 0: {
                // getClass here and intValue in the other branch both throw on a null Integer;
                // neither branch uses its value.
                intChangeFlags.getClass();
                // Both branches force bit 0 of changedBits on before A6.g_2.K, so 2 becomes 3.
                int changed = A6.g_2.K(changedBits | 1);
                ConfirmDialogKt.DismissButton((String) first, (Ab.a_2) second, (androidx.compose.ui.d_2.a_2) third, composer, changed);
                return lb.B_2.a;
            }
            default: {
                intChangeFlags.intValue();
                int changed = A6.g_2.K(changedBits | 1);
                p2.h_2.c((androidx.lifecycle.s_2) first, (p2.k) second, (Ab.l_2) third, composer, changed);
                return lb.B_2.a;
            }
        }
    }
}
