package app.about;

import kotlin.Unit;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Canvas draw block that fills everything outside the rectangle from left/top to right/bottom with
 * cutoutColor (clip op 0, ClipOp.Difference): the scanner's window stays clear.
 */
public final class CanvasClipLambda implements Function1<DrawScope, Unit> {
   public final float $bottom;
   public final long $cutoutColor;
   public final float $left;
   public final float $right;
   public final float $top;

   public CanvasClipLambda(float left, float top, float right, float bottom, long cutoutColor) {
      this.$left = left;
      this.$top = top;
      this.$right = right;
      this.$bottom = bottom;
      this.$cutoutColor = cutoutColor;
   }

   @Override
   public final Unit invoke(DrawScope receiver) {
      float left = this.$left;
      float top = this.$top;
      float right = this.$right;
      float bottom = this.$bottom;
      long cutoutColor = this.$cutoutColor;
      DrawScope scope = receiver;
      Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
      // Clip (the clip is undone afterwards) and fill; Compose's clipRect and drawRect take value
      // classes, which Java cannot name.
      ScannerOverlayKt.drawClipped(scope, left, top, right, bottom, 0, cutoutColor);

      return Unit.INSTANCE;
   }
}
