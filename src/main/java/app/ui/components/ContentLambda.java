/*
 * Replays one of two calls with a stored flag and content: variant 0 calls RadioIconKt.RadioIcon,
 * and any other value calls ToggleKt.showToggle.
 */
package app.ui.components;

import app.toggle.ToggleKt;

public final class ContentLambda implements Ab.p_2 {
    public final int variant;
    public final int changed;
    public final Object content;
    public final boolean enabled;

    /**
     * Parameter order differs from field order: the third argument becomes changed and the fourth
     * picks the variant.
     */
    public ContentLambda(boolean enabled, Object content, int length, int i) {
        this.variant = i;
        this.enabled = enabled;
        this.content = content;
        this.changed = length;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                d0.j_2 composer = (d0.j_2) obj;
                ((Integer) obj2).getClass();
                int flags = A6.g_2.K(changed | 1);
                RadioIconKt.RadioIcon(enabled, (androidx.compose.ui.d_2) content, composer, flags);
                return lb.B_2.a;
            // intValue here and getClass in the other branch both fail on a null obj2.
            default:
                ((Integer) obj2).intValue();
                int toggleFlags = A6.g_2.K(changed | 1);
                ToggleKt.showToggle(enabled, (Ab.l_2) content, (d0.j_2) obj, toggleFlags);
                return lb.B_2.a;
        }
    }
}
