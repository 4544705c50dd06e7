/*
 * Hands its CharacterType, float size and l0.b_2 content, with the composer from the first
 * argument, to PageScreenKt.PageWithStyle and returns lb.B_2.a.
 */
package app.theme2;

import app.nintendo.model.CharacterType;

// Compose lambda implementation
public final class SizedSectionLambda implements Ab.p_2 {
    public final CharacterType state;
    public final float size;
    public final l0.b_2 content;
    public final int flags;

    public SizedSectionLambda(CharacterType state, float size, l0.b_2 content, int flags) {
        this.state = state;
        this.size = size;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        d0.j_2 composer = (d0.j_2) composer1;
        // Derived from flags | 1; flags 8 gives input 9.
        int changed = A6.g_2.K(this.flags | 1);
        PageScreenKt.PageWithStyle(state, size, content, composer, changed);
        return lb.B_2.a;
    }
}
