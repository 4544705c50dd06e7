/*
 * Reacts to lifecycle events in one of three ways chosen by kind. Kind 0 and any kind other than 0
 * or 1 act only on ON_RESUME, passing a ViewModel's viewModelScope and a new job to y2.b_2.n. Kind
 * 1 forwards every event unchanged to an Ab.l_2.
 */
package app.account2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import app.calendar7.CalendarViewModel;
import app.calendar7.RefreshSchedulesJob;

public final class LifecycleEventHandler implements LifecycleEventObserver {
  public final int kind;
  /**
   * A LogoutViewModel for kind 0, an Ab.l_2 for kind 1 and a CalendarViewModel otherwise; a
   * mismatch throws ClassCastException when a handled event arrives.
   */
  public final Object target;

  public LifecycleEventHandler(int i, Object obj) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    Object obj = this.target;
    switch (kind) {
      case 0:
        if (event == Lifecycle.Event.ON_RESUME) {
          // Each resume hands off two jobs for the same LogoutViewModel, ResumeRefreshJob first
          // and then ResumeUpdateJob.
          LogoutViewModel fooVM = (LogoutViewModel) obj;
          y2.b_2.n(
              ViewModelKt.getViewModelScope(fooVM),
              null,
              null,
              new ResumeRefreshJob(fooVM, null),
              3);
          y2.b_2.n(
              ViewModelKt.getViewModelScope(fooVM),
              null,
              null,
              new ResumeUpdateJob(fooVM, null),
              3);
          break;
        }
        break;
      case 1:
        ((Ab.l_2) obj).invoke(event);
        break;
      default:
        if (event == Lifecycle.Event.ON_RESUME) {
          y2.b_2.n(
              ViewModelKt.getViewModelScope((CalendarViewModel) obj),
              null,
              null,
              new RefreshSchedulesJob((CalendarViewModel) obj, null),
              3);
          break;
        }
        break;
    }
  }
}
