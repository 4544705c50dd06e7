/*
 * Re-invokes ScannerOverlay with the captured cutout size, overlay color and modifier, using the
 * composer it receives.
 */
package app.about;

import androidx.compose.ui.d_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.support.ComposeUtils;

public final class ScannerOverlayContent implements Function2 {
   public final float $cutoutSize;
   public final long $overlayColor;
   public final d_2 $modifier;

   public ScannerOverlayContent(float cutoutSize, int flags, long overlayColor, d_2 modifier) {
      this.$cutoutSize = cutoutSize;
      this.$overlayColor = overlayColor;
      this.$modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Number)changed).intValue();
      // The forwarded flags are the fixed result of ComposeUtils.changedFlags(391). The changed
      // argument is read only as a number.
      int updatedFlags = ComposeUtils.changedFlags(391);
      ScannerOverlayKt.ScannerOverlay(this.$cutoutSize, updatedFlags, this.$overlayColor, this.$modifier, composer);
      return Unit.INSTANCE;
   }
}
