/*
 * Re-invokes the HelpAboutSection composable with the enabled flag, the two callbacks and the
 * modifier captured at construction, plus the composer it is given.
 */
package app.about;

import androidx.compose.ui.d_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.support.ComposeUtils;

public final class ConditionalContentLambda implements Function2 {
   public final boolean $enabled;
   public final int $flags;
   public final d_2 $modifier;
   public final Function0 $onFirst;
   public final Function0 $onSecond;

   public ConditionalContentLambda(boolean enabled, Function0 onFirst, Function0 onSecond, d_2 modifier, int flags) {
      this.$enabled = enabled;
      this.$onFirst = onFirst;
      this.$onSecond = onSecond;
      this.$modifier = modifier;
      this.$flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Number)changed).intValue();
      // The stored flags, with bit 0 set, go through ComposeUtils.changedFlags. The incoming
      // changed argument is read as a number and otherwise unused.
      int updatedFlags = ComposeUtils.changedFlags(this.$flags | 1);
      AboutScreenKt.HelpAboutSection(this.$enabled, this.$onFirst, this.$onSecond, this.$modifier, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
