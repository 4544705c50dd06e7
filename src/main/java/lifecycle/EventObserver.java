/*
 * Runs the callback held in a MutableState whenever the lifecycle delivers one chosen event; all
 * other events are ignored.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class EventObserver implements LifecycleEventObserver {
   public final MutableState callbackState;
   public final Lifecycle.Event targetEvent;

   public EventObserver(Lifecycle.Event targetEvent, MutableState callbackState) {
      this.targetEvent = targetEvent;
      this.callbackState = callbackState;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      // The callback is read when the event arrives, so replacing the state value swaps the
      // callback without re-registering. The state must hold a non-null Function0.
      if (event == this.targetEvent) {
         ((Function0)this.callbackState.getValue()).invoke();
      }

   }
}
