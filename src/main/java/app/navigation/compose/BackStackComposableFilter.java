/*
 * Returns a value or sets state depending on the kind fixed at construction. Kind 0 reads a list
 * of back-stack entries from the held state and returns the entries whose destination uses the
 * "composable" navigator. Kinds 1 to 3 write a Boolean into the same state and return Unit. Any
 * other kind writes an empty list into it. The one state field therefore holds a list for kind 0
 * and the default case, and a Boolean for kinds 1 to 3, so each kind must be paired with a state
 * of matching type.
 */
package app.navigation.compose;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackComposableFilter implements Function0 {
    public final int kind;
    public final MutableState entriesState;

    public BackStackComposableFilter(int i, MutableState mutableState) {
        this.kind = i;
        this.entriesState = mutableState;
    }

    @Override // provider.Function0
    public final Object invoke() {
        // Kinds 1 and 3 both store false and kind 2 stores true, so two kinds give the same
        // result.
        switch (this.kind) {
            case 0: {
                // keeps only the entries whose destination belongs to the "composable" navigator
                Iterable iterable = (List) this.entriesState.getValue();
                // A fresh list is built on every call, so this case leaves the stored list
                // unchanged; an empty stored list gives an empty result.
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    if (Intrinsics.areEqual(((NavBackStackEntry) obj).getDestination().getNavigatorName(), "composable")) {
                        arrayList.add(obj);
                    }
                }
                return arrayList;
            }
            case 1:
                this.entriesState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.entriesState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.entriesState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Any kind not listed, including a negative one, resets the state to the empty
                // list.
                this.entriesState.setValue(EmptyList.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
