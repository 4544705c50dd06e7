/*
 * Replays a single call to the clamped height box composable with a captured size, modifier and
 * content lambda, and the Composer it is invoked with. It also passes the captured changed flags
 * with the low bit set before updateChangedFlags, and the captured defaults value unchanged.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedContentLambda implements Function2 {
    public final float size;
    public final Modifier modifier;
    public final ComposableLambdaImpl content;
    public final int changed;
    /**
     * Passed through as is on every replay, unlike changed, which is adjusted by
     * updateChangedFlags.
     */
    public final int defaults;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Modifier modifier = this.modifier;
        ComposableLambdaImpl composableLambda = this.content;
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        HomeScreenKt.ClampedHeightBox(this.size, modifier, composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }

    public SizedContentLambda(float size, Modifier modifier, ComposableLambdaImpl content, int changed, int defaults) {
        this.size = size;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
