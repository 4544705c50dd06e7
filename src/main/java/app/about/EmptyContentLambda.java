/*
 * Calls ChoiceItemPlaceholder with the given composer and with flags from
 * ComposeUtils.changedFlags(1). It captures no state, and the changed argument is unused.
 */
package app.about;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.support.ComposeUtils;

public final class EmptyContentLambda implements Function2 {
   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Number)changed).intValue();
      ChoiceItemsKt.ChoiceItemPlaceholder(ComposeUtils.changedFlags(1), composer);
      return Unit.INSTANCE;
   }
}
