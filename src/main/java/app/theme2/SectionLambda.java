/*
 * Calls AppStyleProvider.Provide with its stored CharacterType and l0.b_2 content plus the
 * composer from the first argument, returning lb.B_2.a.
 */
package app.theme2;

import app.nintendo.model.CharacterType;

// Compose lambda implementation
public final class SectionLambda implements Ab.p_2 {
    public final CharacterType state;
    public final l0.b_2 content;
    public final int flags;

    public SectionLambda(CharacterType state, l0.b_2 content, int flags) {
        this.state = state;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        d0.j_2 composer = (d0.j_2) composer1;
        // Bit 0 is set on the stored flags before A6.g_2.K computes the changed value.
        int changed = A6.g_2.K(this.flags | 1);
        AppStyleProvider.Provide(state, content, composer, changed);
        return lb.B_2.a;
    }
}
