/*
 * Replays AppSupport.provideStyledContent with the stored ContentTracker, LocaleResolver,
 * CharacterType and lambda in that order, with the d0.j_2 from the first invoke argument. The
 * flags are fixed at A6.g_2.K(3073).
 */
package app.widget;

import app.analytics.ContentTracker;
import app.context.AppSupport;
import app.nintendo.model.CharacterType;
import environment.LocaleResolver;

public final class StyledPaintAction implements Ab.p_2 {
    public final l0.b_2 $modifier;
    public final CharacterType $shape;
    public final LocaleResolver $state;
    public final ContentTracker $style;

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 p0 = (d0.j_2) obj;
        ((Integer) obj2).intValue();
        int iChangedFlags = A6.g_2.K(3073);
        l0.b_2 composableLambda = this.$modifier;
        AppSupport.provideStyledContent(this.$style, this.$state, this.$shape, composableLambda, p0, iChangedFlags);
        return lb.B_2.a;
    }

    /**
     * The fields do not match their types by name: $style holds the ContentTracker, $state the
     * LocaleResolver and $shape the CharacterType. The int is not stored.
     */
    public StyledPaintAction(ContentTracker contentTracker, LocaleResolver localeResolver, CharacterType characterType, l0.b_2 composableLambda, int i) {
        this.$style = contentTracker;
        this.$state = localeResolver;
        this.$shape = characterType;
        this.$modifier = composableLambda;
    }
}
