/*
 * Computes, each time a() runs, a non-negative offset: a base length plus baseOffset, minus three
 * quarters of the current state value.
 */
package app.feed;

import app.compose.ComposeState;
import app.home.ui.DorveRenSize;

public final class ClampedOffsetSupplier implements Ab.a_2 {
    public final DorveRenSize measureScope;
    public final float baseOffset;
    public final d0.e0_2 scrollState;
    public final ComposeState stateValue;

    public ClampedOffsetSupplier(DorveRenSize measureScope, float baseOffset, d0.e0_2 scrollState, ComposeState stateValue) {
        this.measureScope = measureScope;
        this.baseOffset = baseOffset;
        this.scrollState = scrollState;
        this.stateValue = stateValue;
    }

    @Override
    public final Object a() {
        d0.e0_2 scrollState = this.scrollState;
        DorveRenSize dorveRenSize = this.measureScope;
        // A positive l() from the scroll state is the base; zero or a negative reading falls back
        // to the measure scope's scaledUnit.
        float btw = scrollState.l() > 0.0F ? scrollState.l() : dorveRenSize.scaledUnit;
        // Example: base 40, baseOffset 10 and state 20 give 50 - 15 = 35; state 80 gives 50 - 60 =
        // -10, which the clamp below lifts to 0.
        float floatValue = ((Number) this.stateValue.getValue()).floatValue() * 0.75F;
        float baseOffset = this.baseOffset;
        // The offset shrinks as the state value grows and never drops below zero.
        float coerced = Math.max(0.0F, (btw + baseOffset) - floatValue);
        return coerced;
    }
}
