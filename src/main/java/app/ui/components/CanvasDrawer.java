/*
 * Draws the text layout held in an AutoSizeTextState, shifted sideways by the state's scrollOffset
 * animation and painted with a horizontal gradient of one color. The container width and text
 * width are read from the state on every draw. When the text is wider than the container, the ends
 * of the gradient fade to transparent.
 */
package app.ui.components;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class CanvasDrawer implements Function1<DrawScope, Unit> {
	public final AutoSizeTextState state;
	public final long color;

	public CanvasDrawer(AutoSizeTextState state, long color) {
		this.state = state;
		this.color = color;
	}

	@Override
	public final Unit invoke(DrawScope obj) {
		DrawScope drawScope = obj;
		Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
		AutoSizeTextState autoSizeTextState = this.state;
		androidx.compose.runtime.MutableFloatState containerWidth = autoSizeTextState.containerWidth;
		float visibleWidth = containerWidth.getFloatValue();
		float textWidth = autoSizeTextState.textWidth;
		long color = this.color;
		androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D> scrollOffset = autoSizeTextState.scrollOffset;
		Pair[] colorStops;
		// Fade the edges where the text runs past the visible width
		if (textWidth > visibleWidth) {
			// A negative offset means the text has moved left, so both edges fade, over 0–5% and
			// 95–100%. At zero or a positive offset, only the right edge fades past 95%.
			if (((Number) scrollOffset.getValue()).floatValue() < 0.0f) {
				colorStops = new Pair[4];
				long transparent = AutoSizeTextStateKt.TRANSPARENT;
				colorStops[0] = AutoSizeTextStateKt.colorStop(0.0f, transparent);
				colorStops[1] = AutoSizeTextStateKt.colorStop(0.05f, color);
				colorStops[2] = AutoSizeTextStateKt.colorStop(0.95f, color);
				colorStops[3] = AutoSizeTextStateKt.colorStop(1.0f, transparent);
			} else {
				colorStops = new Pair[3];
				colorStops[0] = AutoSizeTextStateKt.colorStop(0.0f, color);
				colorStops[1] = AutoSizeTextStateKt.colorStop(0.95f, color);
				long transparent = AutoSizeTextStateKt.TRANSPARENT;
				colorStops[2] = AutoSizeTextStateKt.colorStop(1.0f, transparent);
			}
		} else {
			// Text that fits gets two stops of the same color, which gives a solid brush.
			colorStops = new Pair[2];
			colorStops[0] = AutoSizeTextStateKt.colorStop(0.0f, color);
			colorStops[1] = AutoSizeTextStateKt.colorStop(1.0f, color);
		}
		Pair[] stops = Arrays.copyOf(colorStops, colorStops.length);
		// The brush spans from -offset to containerWidth - offset in the text's own coordinates.
		// With offset -40 and width 200 it runs from 40 to 240, which lines up with the visible
		// 0..200 once the text is translated by -40.
		float startX = -((Number) scrollOffset.getValue()).floatValue();
		float endShift = -((Number) scrollOffset.getValue()).floatValue();
		androidx.compose.ui.graphics.Brush brush = AutoSizeTextStateKt.horizontalBrush(stops, startX, containerWidth.getFloatValue() + endShift);
		// Packs the x offset into the high 32 bits and 0 for y into the low 32 bits. The next call
		// unpacks both halves back into floats.
		long translation = (long) Float.floatToRawIntBits(((Number) scrollOffset.getValue()).floatValue()) << 32
				| Float.floatToRawIntBits(0.0f) & 0xffffffffL;
		// Drawn at the translation: DrawScope.translate around drawText, whose parameters are value
		// classes that Java cannot name.
		AutoSizeTextStateKt.drawTranslated(drawScope, autoSizeTextState.textLayoutResult, brush, Float.intBitsToFloat((int) (translation >> 32)), Float.intBitsToFloat((int) (translation & 0xffffffffL)));
		return Unit.INSTANCE;
	}
}
