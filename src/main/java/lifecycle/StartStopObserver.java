/*
 * Ties a result to the start-to-stop window. On start it calls onStart with the effect block and
 * keeps the return value in the shared holder; on stop it runs that result, if there is one, and
 * clears the holder.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class StartStopObserver implements LifecycleEventObserver {
   public final StartStopScope effectBlock;
   public final ObjectRef jobHolder;
   public final Function1 onStart;

   public StartStopObserver(StartStopScope effectBlock, ObjectRef jobHolder, Function1 onStart) {
      this.effectBlock = effectBlock;
      this.jobHolder = jobHolder;
      this.onStart = onStart;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      // Dispatches on the Lifecycle.Event ordinal, so 1 and 4 rely on that enum's declared order.
      int ordinal = event.ordinal();
      ObjectRef jobHolder = this.jobHolder;
      switch (ordinal) {
         // ON_START
         case 1:
            jobHolder.element = this.onStart.invoke(this.effectBlock);
            return;
         // ON_STOP
         case 4:
            StopEffectResult result = (StopEffectResult)jobHolder.element;
            if (result != null) {
               result.run();
            }

            // Clearing the holder means a second stop with no start between runs nothing. onStart
            // must return a StopEffectResult or null, or the cast fails.
            jobHolder.element = null;
            return;
         default:
            return;
      }
   }
}
