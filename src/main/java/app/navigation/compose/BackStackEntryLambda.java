/*
 * Acts as a one-argument callback whose behaviour is chosen by kind. Kind 0 runs as a
 * disposable-effect body: it adds the back-stack entry held in second to the EntrySet held in
 * first, then returns a CleanupTask built from the third value, that entry and that set as the
 * effect's result. Any other kind handles a drag step gated by the Boolean state in first. When
 * that state allows it, the handler reads a two-argument function from the state in second and an
 * Offset from the state in third, then calls the function with that offset and the DragScope.
 */
package app.navigation.compose;

import kotlin.Unit;

import app.list.CleanupTask;

import androidx.compose.ui.geometry.Offset;

import androidx.compose.foundation.gestures.DragScope;

import androidx.navigation.NavBackStackEntry;

import app.contentdetail.PipControlsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.State;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import snapshot.EntrySet;

public final class BackStackEntryLambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public BackStackEntryLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // provider.Function1
    public final Object invoke(Object obj) {
        // The three captured values are read under generic names and mean different things per
        // kind, so the casts below succeed only if the constructor got the objects each kind
        // expects.
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (this.kind) {
            case 0: {
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj3;
                EntrySet entrySet = (EntrySet) obj4;
                // The entry is added before the CleanupTask is built, so the set already holds the
                // entry when the effect's result is handed back.
                entrySet.add(navBackStackEntry);
                return new CleanupTask((EntryNavigator) obj2, navBackStackEntry, entrySet, 1);
            }
            default: {
                DragScope dragScope = (DragScope) obj;
                State composeState = (MutableState) obj4;
                int i = PipControlsKt.zeroIndex;
                // the handler only runs while the flag state is false
                if (!((Boolean) composeState.getValue()).booleanValue()) {
                    Function2 function2 = (Function2) ((MutableState) obj3).getValue();
                    // The offset is read as its packed long and rewrapped in a new Offset with the
                    // same value, so the function sees the current offset at the moment of the
                    // drag.
                    long packedValue = ((Offset) ((MutableState) obj2).getValue()).packedValue;
                    function2.invoke(new Offset(packedValue), dragScope);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
