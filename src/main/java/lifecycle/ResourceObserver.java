/*
 * Ties a result to the resume-to-pause window. On resume it calls onStart with the resource and
 * keeps the return value in the shared holder; on pause it runs that result, if there is one, and
 * clears the holder.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class ResourceObserver implements LifecycleEventObserver {
   public final ObjectRef jobHolder;
   public final Function1 onStart;
   public final SubmitDialogState resource;

   public ResourceObserver(SubmitDialogState resource, ObjectRef jobHolder, Function1 onStart) {
      this.resource = resource;
      this.jobHolder = jobHolder;
      this.onStart = onStart;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      // Dispatches on the Lifecycle.Event ordinal, so 2 and 3 rely on that enum's declared order.
      int ordinal = event.ordinal();
      ObjectRef jobHolder = this.jobHolder;
      switch (ordinal) {
         // ON_RESUME
         case 2:
            jobHolder.element = this.onStart.invoke(this.resource);
            return;
         // ON_PAUSE
         case 3:
            PauseEffectResult result = (PauseEffectResult)jobHolder.element;
            if (result != null) {
               result.run();
            }

            // Clearing the holder means a second pause with no resume between runs nothing.
            // onStart must return a PauseEffectResult or null, or the cast fails.
            jobHolder.element = null;
            return;
         default:
            return;
      }
   }
}
