/*
 * Routes a two-argument callback by kind, using both a target and an extra value captured at
 * construction. Kind 0 sends the captured list and an NPF error as JSON through UnityBridge, keyed
 * by the a value of a UnityBridge.K_2 target. Kind 1 draws NavigationItems, kind 2 draws an
 * NpfNavigator screen and any other kind draws a DetailScreen. Each of these takes target and
 * extra as inputs and the Composer passed as the first argument.
 */
package app.account;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.internal.impl.UnityBridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import app.compose.lambda.DetailScreens;
import app.compose.lambda.DetailViewModel;
import app.navigation.compose.NavigationKt;
import app.npf.NavScreens;
import app.npf.NpfNavigator;
import app.support.ComposeUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;

public final class JsonResultHandler implements Function2
{
    public final int kind;
    public final Object target;
    /**
     * The second captured input: the list to report for kind 0, and the composable's second
     * argument for the other kinds.
     */
    public final Object extra;

    public JsonResultHandler(final int n, final int kind, final Object target, final Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Shortcut for the bridge path that fixes kind to 0, with the list to report as extra.
     */
    public JsonResultHandler(final UnityBridge.K_2 target, final ArrayList extra) {
        this.kind = 0;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(final Object o, final Object obj) {
        switch (this.kind) {
            default: {
                final Composer composer = (Composer)o;
                final int k = ComposeUtils.updateChangedFlags(1);
                DetailScreens.DetailScreen((DetailViewModel)this.target, (Function0)this.extra, composer, k);
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer2 = (Composer)o;
                final int k2 = ComposeUtils.updateChangedFlags(1);
                NavScreens.Screen((NpfNavigator)this.target, (Function1)this.extra, composer2, k2);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer3 = (Composer)o;
                final int k3 = ComposeUtils.updateChangedFlags(1);
                NavigationKt.NavigationItems((SnapshotStateList)this.target, (List)this.extra, composer3, k3);
                return Unit.INSTANCE;
            }
            case 0: {
                // The two JSON values go in a fixed order: the list first, the error second.
                final Object[] array = new Object[2];
                final ArrayList captured = (ArrayList)this.extra;
                // Only the second argument is read here; the list comes from extra, captured at
                // construction.
                final NPFError npfError = (NPFError)obj;
                final UnityBridge.K_2 callback = (UnityBridge.K_2)this.target;
                try {
                    final UnityBridge instance = UnityBridge.getInstance();
                    final String a = callback.a;
                    array[0] = JsonConverter.listToJson(captured);
                    array[1] = JsonConverter.errorToJson(npfError);
                    instance.b(a, array);
                    return Unit.INSTANCE;
                }
                catch (JSONException e) {
                    // A JSONException from either conversion is rethrown unchecked.
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
