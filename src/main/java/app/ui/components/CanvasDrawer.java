package app.ui.components;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import y0.a_2$b;

/**
 * Draws the laid-out text through a gradient brush, shifted by the current scroll offset.
 */
public final class CanvasDrawer implements Function1 {
	public final AutoSizeTextState state;
	public final long color;

	public CanvasDrawer(AutoSizeTextState state, long color) {
		this.state = state;
		this.color = color;
	}

	@Override
	public final Object invoke(Object obj) {
		y0.d_2 drawScope = (y0.d_2) obj;
		Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
		AutoSizeTextState autoSizeTextState = this.state;
		d0.V0_2 containerWidth = autoSizeTextState.containerWidth;
		float visibleWidth = containerWidth.l();
		float textWidth = autoSizeTextState.textWidth;
		long color = this.color;
		v.b_2<Float, v.n_2> scrollOffset = autoSizeTextState.scrollOffset;
		Pair[] colorStops;
		// Fade the edges where the text runs past the visible width
		if (textWidth > visibleWidth) {
			// A negative offset fades both edges over 5% of the width each. Otherwise only the
			// right edge fades, over the last 5%.
			if (((Number) scrollOffset.e()).floatValue() < 0.0f) {
				colorStops = new Pair[4];
				long transparent = w0.s_2.h;
				colorStops[0] = new Pair<>(0.0f, new w0.s_2(transparent));
				colorStops[1] = new Pair<>(0.05f, new w0.s_2(color));
				colorStops[2] = new Pair<>(0.95f, new w0.s_2(color));
				colorStops[3] = new Pair<>(1.0f, new w0.s_2(transparent));
			} else {
				colorStops = new Pair[3];
				colorStops[0] = new Pair<>(0.0f, new w0.s_2(color));
				colorStops[1] = new Pair<>(0.95f, new w0.s_2(color));
				long transparent = w0.s_2.h;
				colorStops[2] = new Pair<>(1.0f, new w0.s_2(transparent));
			}
		} else {
			// When the text fits, two stops of the same colour give a solid fill.
			colorStops = new Pair[2];
			colorStops[0] = new Pair<>(0.0f, new w0.s_2(color));
			colorStops[1] = new Pair<>(1.0f, new w0.s_2(color));
		}
		Pair[] stops = Arrays.copyOf(colorStops, colorStops.length);
		// The gradient spans from -offset to width - offset, opposite to the text translation, so
		// the fades stay at the edges of the visible area.
		float startX = -((Number) scrollOffset.e()).floatValue();
		float endShift = -((Number) scrollOffset.e()).floatValue();
		w0.F_2 brush = w0.o_2.a_2.a(stops, startX, containerWidth.l() + endShift, 8);
		// Packs x = offset into the high 32 bits and y = 0 into the low 32 bits.
		long translation = (long) Float.floatToRawIntBits(((Number) scrollOffset.e()).floatValue()) << 32
				| Float.floatToRawIntBits(0.0f) & 0xffffffffL;
		Y0.K_2 layoutResult = autoSizeTextState.textLayoutResult;
		Y0.J_2 layoutInput = layoutResult.a;
		Y0.D_2 spanStyle = layoutInput.b.a;
		w0.P_2 shadow = spanStyle.n;
		j1.i_2 decoration = spanStyle.m;
		y0.e_2 drawStyle = spanStyle.p;
		a_2$b drawContext = drawScope.Y0();
		// previousSize is restored in the finally block, even when drawing throws.
		long previousSize = drawContext.d();
		drawContext.a().g();
		try {
			D.b_2 transform = drawContext.a;
			transform.m(Float.intBitsToFloat((int) (translation >> 32)), Float.intBitsToFloat((int) (translation & 0xffffffffL)));
			if (layoutResult.e() && layoutInput.f != 3) {
				long size = layoutResult.c;
				D.b_2.d(transform, (int) (size >> 32), (int) (size & 0xffffffffL), 16);
			}
			// The condition is always true, so the value taken from the span style is always
			// passed.
			layoutResult.b.j(drawScope.Y0().a(), brush, Float.isNaN(Float.NaN) ? layoutInput.b.a.a.b() : Float.NaN, shadow, decoration, drawStyle);
		} finally {
			C5.b_2.j(drawContext, previousSize);
		}
		return Unit.INSTANCE;
	}
}
