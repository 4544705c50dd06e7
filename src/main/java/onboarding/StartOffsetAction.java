/*
 * Computes a starting vertical offset from a layout's coordinates and stores it in shared Compose
 * state, logging it together with the captured scale. A value is written only while the state is
 * null, so the first layout that reaches this code fixes the start offset and later calls change
 * nothing.
 */
package onboarding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import timber.log.Timber;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

public final class StartOffsetAction implements Function1 {
    public final Density density;
    /**
     * Read only for the log line; it plays no part in the computed offset.
     */
    public final float scale;
    public final MutableState startOffsetState;

    public StartOffsetAction(Density density, float scale, MutableState startOffsetState) {
        this.density = density;
        this.scale = scale;
        this.startOffsetState = startOffsetState;
    }

    @Override
    public Object invoke(Object obj) {
        final LayoutCoordinates coordinates = (LayoutCoordinates) obj;
        Intrinsics.checkNotNullParameter(coordinates, "it");
        MutableState mutableState = startOffsetState;
        if (((Dp) mutableState.getValue()) == null) {
            // The low 32 bits of a packed offset or size hold the y value or the height.
            float positionY = Float.intBitsToFloat((int) (coordinates.mapLocalOffset(0L) & 4294967295L));
            // Converts the mapped y position from pixels to dp using the captured Density.
            float positionDp = density.toDp(positionY);
            // The start offset is the negated sum of the layout's height and its mapped y
            // position, both in dp; a height of 40 dp at y 100 dp gives -140 dp.
            float offset = -(density.intToDp((int) (4294967295L & coordinates.size())) + positionDp);
            mutableState.setValue(new Dp(offset));
            {
                Timber.LogTree tree = Timber.tree;
                tree.tag("OnboardingAnimation");
                // Logs under the OnboardingAnimation tag only on the call that sets the value.
                tree.log("startOffsetY: " + ((Dp) mutableState.getValue()) + ", scale: " + scale);
            }
        }
        return Unit.INSTANCE;
    }
}
