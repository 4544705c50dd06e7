/*
 * Re-invokes InfoText with the captured text, long text color and modifier, using the composer it
 * receives.
 */
package app.about;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextContentLambda implements Function2 {
   public final long $textColor;
   public final String $text;
   public final Modifier $modifier;

   public TextContentLambda(String text, long textColor, Modifier modifier, int flags) {
      this.$text = text;
      this.$textColor = textColor;
      this.$modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Number)changed).intValue();
      // The flags are fixed at updateChangedFlags(1) from the Compose runtime. The changed
      // argument is read only as a number.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      ScannerComponentsKt.InfoText(this.$text, this.$textColor, this.$modifier, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
