/*
 * Re-invokes ChoiceItem with the captured title, subtitle and label, the enabled and checked flags
 * and the click callback, using the composer it receives.
 */
package app.about;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabeledContentLambda implements Function2 {
   public final boolean $checked;
   public final boolean $enabled;
   public final String $label;
   public final Function0 $onClick;
   public final String $subtitle;
   public final String $title;

   public LabeledContentLambda(String title, String subtitle, String label, boolean enabled, boolean checked, Function0 onClick, int flags) {
      this.$title = title;
      this.$subtitle = subtitle;
      this.$label = label;
      this.$enabled = enabled;
      this.$checked = checked;
      this.$onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Number)changed).intValue();
      // The flags are fixed at updateChangedFlags(1) from the Compose runtime. The changed
      // argument is read only as a number.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      ChoiceItemsKt.ChoiceItem(this.$title, this.$subtitle, this.$label, this.$enabled, this.$checked, this.$onClick, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
