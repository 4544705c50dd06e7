/*
 * Two-argument callback that replays ContentDetailScreenHostKt.ContentDetailSheet with the five
 * captured values, the received d0.j_2 and a value that A6.g_2.K derives from the stored flags.
 */
package app.contentdetail;

public final class WebContentLambda implements Ab.p_2 {
    public final d0.h0_2 scrollState;
    public final boolean enabled;
    public final Ab.p_2 content;
    public final Ab.a_2 onTap;
    public final Ab.l_2 onChange;
    public final int flags;

    public WebContentLambda(d0.h0_2 mutableState, boolean z, Ab.p_2 function2, Ab.a_2 function0, Ab.l_2 function1, int i) {
        this.scrollState = mutableState;
        this.enabled = z;
        this.content = function2;
        this.onTap = function0;
        this.onChange = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        d0.j_2 composer = (d0.j_2) p1;
        ((Integer) p2).intValue();
        // OR-ing with 1 sets the lowest bit whatever flags held: a stored 6 becomes 7, while a
        // stored 7 stays 7.
        int updateChangedFlags = A6.g_2.K(this.flags | 1);
        ContentDetailScreenHostKt.ContentDetailSheet(this.scrollState, this.enabled, this.content, this.onTap, this.onChange, composer, updateChangedFlags);
        return lb.B_2.a;
    }
}
