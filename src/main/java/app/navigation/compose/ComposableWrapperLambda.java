/*
 * Acts as a two-argument composable callback that calls one of two composable functions again with
 * the values captured at construction. Kind 0 passes a back-stack entry, a SaveableStateHolder and
 * a ComposableLambda to NavEntryContentKt.provideLocalOwners. Any other kind passes an ErrorState,
 * an ErrorUiListener and a Modifier to ErrorContent.render. In both branches the Composer comes
 * from the first invoke argument, and the stored $$changed has its lowest bit set before it goes
 * through ComposeUtils.updateChangedFlags.
 */
package app.navigation.compose;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.content.playback.ErrorContent;

import entrycontent.NavEntryContentKt;

import app.error2.ErrorState;

import androidx.compose.runtime.internal.ComposableLambda;

import listeners.ErrorUiListener;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.saveable.SaveableStateHolder;

import app.support.ComposeUtils;

public final class ComposableWrapperLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Filled from the fourth constructor argument, while the fifth is the kind, so callers must
     * keep that order.
     */
    public final int $$changed;

    public ComposableWrapperLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.$$changed = i;
    }

    @Override // provider.Function2
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ((Integer) num).intValue();
        switch (this.kind) {
            case 0: {
                // Setting bit 0 turns a stored 6 into 7, while a stored 7 stays 7, before the
                // flags are converted.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                ComposableLambda composableLambda = (ComposableLambda) this.third;
                NavEntryContentKt.provideLocalOwners((NavBackStackEntry) this.first, (SaveableStateHolder) this.second, composableLambda, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                Modifier modifier = (Modifier) this.third;
                ErrorState errorState = (ErrorState) this.first;
                // ErrorContent.render takes the flags first and the error state last, which
                // differs from the order in which the fields are stored.
                ErrorContent.render(updateChangedFlags2, (ErrorUiListener) this.second, modifier, composer2, errorState);
                return Unit.INSTANCE;
            }
        }
    }
}
