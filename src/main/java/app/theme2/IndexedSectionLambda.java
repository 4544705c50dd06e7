/*
 * Passes its CharacterType, l0.b_2 content and the composer from the first argument to
 * PageScreenKt.PageHost, with the stored index as the final argument after changed.
 */
package app.theme2;

import app.nintendo.model.CharacterType;

// Compose lambda implementation
public final class IndexedSectionLambda implements Ab.p_2 {
    public final CharacterType state;
    public final l0.b_2 content;
    public final int flags;
    public final int index;

    public IndexedSectionLambda(CharacterType state, l0.b_2 content, int flags, int index) {
        this.state = state;
        this.content = content;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        d0.j_2 composer = (d0.j_2) composer1;
        // The changed value is built from flags | 1, so flags 0 yields input 1.
        int changed = A6.g_2.K(this.flags | 1);
        PageScreenKt.PageHost(state, content, composer, changed, this.index);
        return lb.B_2.a;
    }
}
