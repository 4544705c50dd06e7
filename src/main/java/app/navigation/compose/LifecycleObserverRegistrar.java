/*
 * Serves as a disposable-effect body for one back-stack entry. Each time it runs, it creates a
 * LifecycleStartStopObserver from the entry, the EntrySet and the saveState flag, and adds that
 * observer to the entry's lifecycle. It returns a DisposeLambda of kind 0 that holds the same
 * entry and observer.
 */
package app.navigation.compose;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.DisposableEffectScope;

import snapshot.EntrySet;

public final class LifecycleObserverRegistrar implements Function1 {
    public final NavBackStackEntry entry;
    public final boolean saveState;
    public final EntrySet entries;

    public LifecycleObserverRegistrar(NavBackStackEntry navBackStackEntry, EntrySet entrySet, boolean z) {
        this.entry = navBackStackEntry;
        this.saveState = z;
        this.entries = entrySet;
    }

    @Override // provider.Function1
    public final Object invoke(Object obj) {
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
        NavBackStackEntry navBackStackEntry = this.entry;
        boolean z = this.saveState;
        EntrySet entrySet = this.entries;
        // A new observer is made on every run, so each run registers its own instance, and the
        // returned DisposeLambda refers to exactly that instance.
        LifecycleStartStopObserver lifecycleStartStopObserver = new LifecycleStartStopObserver(navBackStackEntry, entrySet, z);
        navBackStackEntry.impl.lifecycle.addObserver(lifecycleStartStopObserver);
        return new DisposeLambda(0, navBackStackEntry, lifecycleStartStopObserver);
    }
}
