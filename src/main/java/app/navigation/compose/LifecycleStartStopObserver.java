/*
 * Keeps a shared EntrySet in step with one back-stack entry's lifecycle;
 * LifecycleObserverRegistrar registers it on that entry's lifecycle. Each event is handled by
 * three checks applied in a fixed order: the saveState add, the ON_START add and the ON_STOP
 * removal.
 */
package app.navigation.compose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.navigation.NavBackStackEntry;

import snapshot.EntrySet;

// Adds the entry to the set when started (or always when the flag is set) and removes it when stopped.
public final class LifecycleStartStopObserver implements LifecycleEventObserver {
    public final boolean saveState;
    public final EntrySet entries;
    public final NavBackStackEntry entry;

    public LifecycleStartStopObserver(NavBackStackEntry navBackStackEntry, EntrySet entrySet, boolean z) {
        this.saveState = z;
        this.entries = entrySet;
        this.entry = navBackStackEntry;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        NavBackStackEntry navBackStackEntry = this.entry;
        boolean z = this.saveState;
        EntrySet entrySet = this.entries;
        // With saveState true the entry is added on any event, ON_STOP included; the contains
        // check stops the entry from being added a second time when it is already present.
        if (z && !entrySet.contains(navBackStackEntry)) {
            entrySet.add(navBackStackEntry);
        }
        // When saveState is false, only ON_START brings the entry into the set, and again only if
        // it is absent.
        if (event == Lifecycle.Event.ON_START && !entrySet.contains(navBackStackEntry)) {
            entrySet.add(navBackStackEntry);
        }
        // Removal runs after both adds, so after ON_STOP the entry is absent from the set whatever
        // the flag is.
        if (event == Lifecycle.Event.ON_STOP) {
            entrySet.remove(navBackStackEntry);
        }
    }
}
