/*
 * Re-invokes ScannerScreen with every captured argument (enabled flag, scan area size, content
 * lambda, result callback, StateFlowHolder of options and modifier) and the composer it receives.
 */
package app.about;

import androidx.compose.ui.d_2;

import kotlin.Unit;

import flow.StateFlowHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.support.ComposeUtils;

public final class ScannerWrapper implements Function2 {
   /**
    * Content composable lambda, handed to ScannerScreen unchanged.
    */
   public final Function2 $content;
   public final StateFlowHolder $contentOptions;
   public final boolean $enabled;
   public final int $flags;
   public final d_2 $modifier;
   public final Function0 $onResult;
   public final float $scanAreaSize;

   public ScannerWrapper(boolean enabled, float scanAreaSize, Function2 content, Function0 onResult, StateFlowHolder contentOptions, d_2 modifier, int flags) {
      this.$enabled = enabled;
      this.$scanAreaSize = scanAreaSize;
      this.$content = content;
      this.$onResult = onResult;
      this.$contentOptions = contentOptions;
      this.$modifier = modifier;
      this.$flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Number)changed).intValue();
      // The stored flags, with bit 0 set, pass through ComposeUtils.changedFlags; for example,
      // stored flags 6 become changedFlags(7).
      int updatedFlags = ComposeUtils.changedFlags(this.$flags | 1);
      ScannerScreenKt.ScannerScreen(this.$enabled, this.$scanAreaSize, this.$content, this.$onResult, this.$contentOptions, this.$modifier, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
