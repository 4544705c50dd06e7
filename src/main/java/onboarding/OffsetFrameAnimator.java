/*
 * Computes a vertical offset for the onboarding animation each time it is invoked, reading a start
 * offset, a start timestamp and a frame number from shared Compose state and writing the result
 * into an offset state. Nothing is written until all three inputs are non-null. Frames 0 and 1
 * leave the offset alone, frames 2 to 7 each move one sixth of the way from the start offset
 * toward 30 dp, and any other frame value, negative ones included, sets 30 dp directly.
 */
package onboarding;

import app.support.DensityUtils;

import kotlin.jvm.functions.Function1;

import util.BuilderAppends;
import kotlin.jvm.internal.Intrinsics;

import text.Builders;

import app.ranges.IntRange;
import kotlin.ranges.RangesKt;

import android.os.SystemClock;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import timber.log.Timber;

import androidx.compose.ui.unit.Dp;

public final class OffsetFrameAnimator implements Function1 {
    public final MutableState startOffsetState;
    public final MutableState startTimeState;
    public final MutableState frameState;
    public final MutableState offsetState;

    public OffsetFrameAnimator(MutableState startOffsetState, MutableState startTimeState, MutableState frameState, MutableState offsetState) {
        this.startOffsetState = startOffsetState;
        this.startTimeState = startTimeState;
        this.frameState = frameState;
        this.offsetState = offsetState;
    }

    @Override
    public Object invoke(Object obj) {
        ((Long) obj).longValue();
        float cardWidth = DatePickerKt.CardWidth;
        State startOffsetState = this.startOffsetState;
        if (((Dp) startOffsetState.getValue()) != null) {
            State startTimeState = this.startTimeState;
            if (((Long) startTimeState.getValue()) != null) {
                State frameState = this.frameState;
                if (((Integer) frameState.getValue()) != null) {
                    // The end offset in dp; frames 2 to 7 split the distance from the start offset
                    // to it into six equal steps.
                    float endOffset = 30;
                    Integer num = (Integer) frameState.getValue();
                    // Frames 0 and 1 fall through without a write, so the offset state keeps its
                    // earlier value.
                    if (num == null || num.intValue() != 0) {
                        if (num == null || num.intValue() != 1) {
                            IntRange intRange = new IntRange(2, 7, 1);
                            MutableState mutableState = offsetState;
                            if (num == null || !intRange.contains(num)) {
                                // Frames outside 0 to 7 jump straight to the end offset.
                                mutableState.setValue(new Dp(endOffset));
                            } else {
                                Integer frame = (Integer) frameState.getValue();
                                Intrinsics.checkNotNull(frame);
                                int intValue = frame;
                                Dp offsetForStep = (Dp) startOffsetState.getValue();
                                Intrinsics.checkNotNull(offsetForStep);
                                // With a start offset of -100 dp, step is (30 - (-100)) / 6 ≈
                                // 21.67 dp.
                                float step = (endOffset - offsetForStep.value) / 6;
                                Dp offsetForStart = (Dp) startOffsetState.getValue();
                                Intrinsics.checkNotNull(offsetForStart);
                                // Frame n animates from start + (n-2)*step to start + (n-1)*step,
                                // so with -100 dp frame 2 runs from -100 to about -78.33 and frame
                                // 7 from about 8.33 to 30.
                                float start = ((intValue - 2) * step) + offsetForStart.value;
                                Dp offsetForDestination = (Dp) startOffsetState.getValue();
                                Intrinsics.checkNotNull(offsetForDestination);
                                float destination = ((step * (intValue - 1)) + offsetForDestination.value);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Long l = (Long) startTimeState.getValue();
                                Intrinsics.checkNotNull(l);
                                // Elapsed ms since the stored start time; the fraction is clamped
                                // to 0..1, so 20 ms gives 0.6 and anything past about 33 ms holds
                                // at the destination.
                                long longValue = uptimeMillis - l.longValue();
                                // Each frame lasts about 33.3 ms (30 frames per second).
                                float current = DensityUtils.lerp(start, destination, RangesKt.coerceIn(((float) longValue) / 33.333336f, 0.0f, 1.0f));
                                mutableState.setValue(new Dp(current));
                                {
                                    // Logs the frame, elapsed ms, and the current, start and
                                    // destination offsets under the OnboardingAnimation tag after
                                    // each interpolated write.
                                    Timber.LogTree tree = Timber.tree;
                                    tree.tag("OnboardingAnimation");
                                    Integer loggedFrame = (Integer) frameState.getValue();
                                    String currentText = Dp.format(((Dp) mutableState.getValue()).value);
                                    String startText = Dp.format(start);
                                    String destinationText = Dp.format(destination);
                                    StringBuilder builder = new StringBuilder("frame: ");
                                    builder.append(loggedFrame);
                                    builder.append(", elapsed: ");
                                    builder.append(longValue);
                                    BuilderAppends.appendAll(builder, ", current: ", currentText, ", start: ", startText);
                                    tree.log(Builders.appendToString(builder, ", destination: ", destinationText));
                                }
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
