/*
 * DisposableEffect body that creates a StartStopObserver for the captured effect block and handler
 * and hands it to the owner's lifecycle. It returns a LifecycleEffectHandle carrying the owner,
 * the observer and the job holder.
 */
package lifecycle;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.ObjectRef;

import androidx.compose.runtime.DisposableEffectScope;

public final class LifecycleEffectLambda implements Function1 {
   public final StartStopScope $effectBlock;
   public final Function1 $handler;
   public final LifecycleOwner $lifecycleOwner;

   public LifecycleEffectLambda(LifecycleOwner lifecycleOwner, StartStopScope effectBlock, Function1 handler) {
      this.$lifecycleOwner = lifecycleOwner;
      this.$effectBlock = effectBlock;
      this.$handler = handler;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      DisposableEffectScope effectScope = (DisposableEffectScope)scopeArg;
      // A new holder on each run, shared by the observer and the handle, keeps each effect's
      // stored result separate.
      ObjectRef jobHolder = new ObjectRef<>();
      StartStopObserver observer = new StartStopObserver(this.$effectBlock, jobHolder, this.$handler);
      LifecycleOwner owner = this.$lifecycleOwner;
      owner.getLifecycle().a(observer);
      return new LifecycleEffectHandle(owner, observer, jobHolder);
   }
}
