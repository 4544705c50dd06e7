/*
 * Acts as a two-argument function with three behaviours chosen by kind. Kind 0 saves a
 * PlayerHolder. It writes the NavController's live back stack, its map of back-stack ids, its
 * saved back stacks and the deep-link flag into one Bundle under fixed string keys, and each
 * section creates that Bundle only when it has something to write. Kind 1 resolves a
 * Resolver.Request through the given Resolver, unwrapping a Deferred first. Any other kind picks a
 * CoroutineJob from its two arguments or returns null.
 */
package app.navigation.compose;

import android.os.Bundle;

import kotlin.Pair;

import bundles.NavBundleFactory;

import concurrent.CoroutineJob;
import concurrent.Deferred;

import context.Resolver;

import defaults.EntryDeque;
import mb.IconMaps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import androidx.navigation.NavBackStackEntry;
import nav.NavBackStackState;
import nav.NavDestinationState;
import nav.PlayerControls;
import nav.PlayerHolder;

import navstate.EntryImpl;
import androidx.navigation.NavBackStackEntryState;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.saveable.SaverScope;

import saving.NavBundleWriter;

import kotlin.jvm.internal.Intrinsics;

public final class NavControllerStateSaver implements Function2 {
    public final int kind;

    public NavControllerStateSaver(int i) {
        this.kind = i;
    }

    @Override // provider.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // Saves the back stack and saved back stacks into a Bundle; null when there is nothing to save.
                SaverScope saverScope = (SaverScope) obj;
                // The PlayerHolder is read through its PlayerControls type: state supplies the
                // NavController whose collections are saved, and deepLinkHandled is read at the
                // end.
                PlayerControls playerControls = (PlayerHolder) obj2;
                NavController navControllerState = playerControls.state;
                navControllerState.getClass();
                ArrayList arrayList = new ArrayList();
                Bundle create = NavBundleFactory.create(new Pair[0]);
                // nothing is collected from the navigators, so the names list stays empty
                for (Iterator iterator = IconMaps.toMap(navControllerState.navigatorProvider.navigators).entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String str = (String) entry.getKey();
                    ((NavDestinationState) entry.getValue()).getClass();
                }
                // bundle2 is the result; each later section creates it only when that section is
                // not empty, so the first non-empty section decides when it exists.
                Bundle bundle2;
                if (!arrayList.isEmpty()) {
                    bundle2 = NavBundleFactory.create(new Pair[0]);
                    NavBundleWriter.putStringList("android-support-nav:controller:navigatorState:names", arrayList, create);
                    NavBundleWriter.putBundle(bundle2, "android-support-nav:controller:navigatorState", create);
                } else {
                    bundle2 = null;
                }
                // Each live entry becomes one Bundle holding its id, destination id, arguments and
                // saved state, added in the deque's iteration order.
                EntryDeque<NavBackStackEntry> entryDeque = navControllerState.backQueue;
                if (!entryDeque.isEmpty()) {
                    if (bundle2 == null) {
                        bundle2 = NavBundleFactory.create(new Pair[0]);
                    }
                    ArrayList arrayList2 = new ArrayList();
                    for (NavBackStackEntry navBackStackEntry : entryDeque) {
                        Intrinsics.checkNotNullParameter(navBackStackEntry, "entry");
                        int i = navBackStackEntry.destination.impl.id;
                        EntryImpl entryImpl = navBackStackEntry.impl;
                        Bundle a = entryImpl.arguments();
                        Bundle bundle3 = NavBundleFactory.create(new Pair[0]);
                        // The entry's saved-state controller writes into a fresh Bundle, and that
                        // Bundle is stored under the saved-state key below.
                        entryImpl.savedStateController.save(bundle3);
                        Bundle create2 = NavBundleFactory.create(new Pair[0]);
                        NavBundleWriter.putId(create2, "nav-entry-state:id", navBackStackEntry.id);
                        create2.putInt("nav-entry-state:destination-id", i);
                        // An entry without arguments gets an empty Bundle, so every saved entry
                        // carries an args key.
                        if (a == null) {
                            a = NavBundleFactory.create(new Pair[0]);
                        }
                        NavBundleWriter.putBundle(create2, "nav-entry-state:args", a);
                        NavBundleWriter.putBundle(create2, "nav-entry-state:saved-state", bundle3);
                        arrayList2.add(create2);
                    }
                    // All entry Bundles go under a single key; an empty back stack writes no key
                    // at all.
                    bundle2.putParcelableArrayList("android-support-nav:controller:backStack", arrayList2);
                }
                LinkedHashMap linkedHashMap = navControllerState.backStackMap;
                if (!linkedHashMap.isEmpty()) {
                    if (bundle2 == null) {
                        bundle2 = NavBundleFactory.create(new Pair[0]);
                    }
                    // Ids and names are written as two parallel collections of the same length in
                    // map iteration order, with i2 indexing both. For example, a map {5: "a", 9:
                    // null} gives the int array [5, 9] and the names list ["a", ""].
                    int size = linkedHashMap.size();
                    int[] iArr = new int[size];
                    ArrayList arrayList3 = new ArrayList();
                    int i2 = 0;
                    for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        int intValue = ((Number) entry2.getKey()).intValue();
                        String str2 = (String) entry2.getValue();
                        iArr[i2] = intValue;
                        // A null name becomes the empty string, so the names list stays the same
                        // length as the id array and holds no null.
                        if (str2 == null) {
                            str2 = "";
                        }
                        arrayList3.add(str2);
                        i2++;
                    }
                    bundle2.putIntArray("android-support-nav:controller:backStackDestIds", iArr);
                    NavBundleWriter.putStringList("android-support-nav:controller:backStackIds", arrayList3, bundle2);
                }
                // Each saved back stack is written under its own key, made of the fixed prefix
                // plus a colon and its name, and all the names are listed under the prefix alone,
                // so a reader can find every stack by name.
                LinkedHashMap linkedHashMap2 = navControllerState.backStackStates;
                if (!linkedHashMap2.isEmpty()) {
                    if (bundle2 == null) {
                        bundle2 = NavBundleFactory.create(new Pair[0]);
                    }
                    ArrayList arrayList4 = new ArrayList();
                    for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                        String str3 = (String) entry3.getKey();
                        EntryDeque entryDeque2 = (EntryDeque) entry3.getValue();
                        arrayList4.add(str3);
                        ArrayList arrayList5 = new ArrayList();
                        Iterator it = entryDeque2.iterator();
                        while (it.hasNext()) {
                            // Saved states already carry an id, a destination id, args and saved
                            // state, so they are copied field by field rather than read from a
                            // live entry; null args again become an empty Bundle, while savedState
                            // is passed as held.
                            NavBackStackEntryState entryState = ((NavBackStackState) it.next()).state;
                            entryState.getClass();
                            Bundle create3 = NavBundleFactory.create(new Pair[0]);
                            NavBundleWriter.putId(create3, "nav-entry-state:id", entryState.id);
                            create3.putInt("nav-entry-state:destination-id", entryState.destinationId);
                            Bundle bundle4 = entryState.args;
                            if (bundle4 == null) {
                                bundle4 = NavBundleFactory.create(new Pair[0]);
                            }
                            NavBundleWriter.putBundle(create3, "nav-entry-state:args", bundle4);
                            NavBundleWriter.putBundle(create3, "nav-entry-state:saved-state", entryState.savedState);
                            arrayList5.add(create3);
                        }
                        String str4 = "android-support-nav:controller:backStackStates:" + str3;
                        Intrinsics.checkNotNullParameter(str4, "key");
                        bundle2.putParcelableArrayList(str4, arrayList5);
                    }
                    NavBundleWriter.putStringList("android-support-nav:controller:backStackStates", arrayList4, bundle2);
                }
                // The flag is written only when it is true, so a false flag adds no key and the
                // result stays null if no other section wrote anything.
                if (playerControls.deepLinkHandled) {
                    if (bundle2 == null) {
                        bundle2 = NavBundleFactory.create(new Pair[0]);
                    }
                    bundle2.putBoolean("android-support-nav:controller:deepLinkHandled", playerControls.deepLinkHandled);
                }
                return bundle2;
            }
            case 1: {
                Resolver resolver = (Resolver) obj;
                Resolver.Request request = (Resolver.Request) obj2;
                // A Deferred request is resolved through the value its unwrap returns rather than
                // through the request itself; any other request is resolved directly.
                return request instanceof Deferred ? resolver.resolve(((Deferred) request).unwrap()) : resolver.resolve(request);
            }
            default: {
                CoroutineJob coroutineJob = (CoroutineJob) obj;
                Resolver.Request request2 = (Resolver.Request) obj2;
                // A non-null job takes precedence over the request; with a null job the request is
                // returned only when it is itself a CoroutineJob, and otherwise the result is
                // null.
                if (coroutineJob == null) {
                    if (!(request2 instanceof CoroutineJob)) {
                        return null;
                    }
                    coroutineJob = (CoroutineJob) request2;
                }
                return coroutineJob;
            }
        }
    }
}
