/*
 * Observes a lifecycle for one SavedStateController and writes its canRestore field directly;
 * events other than ON_START and ON_STOP leave the field as it is.
 */
package player.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Sets the owner's canRestore flag on start and clears it on stop. */
public final class StartStopObserver implements LifecycleEventObserver {
  /**
   * The observer writes this controller's field but never reads it.
   */
  public final SavedStateController owner;

  public StartStopObserver(SavedStateController owner) {
    this.owner = owner;
  }

  @Override
  public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    if (event == Lifecycle.Event.ON_START) {
      owner.canRestore = true;
    } else if (event == Lifecycle.Event.ON_STOP) {
      owner.canRestore = false;
    }
  }
}
