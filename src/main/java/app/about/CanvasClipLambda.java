package app.about;

import kotlin.Unit;

import drawscope.CanvasDrawer.DrawState;
import drawscope.DrawImageHelper;

import kotlin.jvm.functions.Function1;

import graphics.DrawScopeUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Canvas draw block that fills the rectangle from left/top to right/bottom with cutoutColor. The
 * clip keeps the fill inside that rectangle.
 */
public final class CanvasClipLambda implements Function1 {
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
   public final Object invoke(Object receiver) {
      float left = this.$left;
      float top = this.$top;
      float right = this.$right;
      float bottom = this.$bottom;
      long cutoutColor = this.$cutoutColor;
      DrawImageHelper scope = (DrawImageHelper)receiver;
      Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
      DrawState drawState = scope.getDrawState();
      // The size is captured before clipping so it can be put back afterwards.
      long previousSize = drawState.getSize();
      // Saving first lets the restore undo the clip.
      drawState.getCanvas().save();

      // Clip to the given rectangle and fill it, then restore the canvas and its size
      try {
         drawState.transform.clipRect(left, top, right, bottom, 0);
         DrawImageHelper.drawRectDefault(scope, cutoutColor, 0L, 0.0F, null, 126);
      } finally {
         // Because the restore sits in finally, later drawing is not left clipped even if the fill
         // throws.
         DrawScopeUtils.restore(drawState, previousSize);
      }

      return Unit.INSTANCE;
   }
}
