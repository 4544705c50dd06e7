/*
 * Adapts three different two-argument callbacks behind one Function2, and the kind fixed at
 * construction picks which one runs. Kind 0 takes an account and an error from the NPF SDK and
 * forwards both as JSON through UnityBridge. Kind 1 draws a ClickableRow and any other kind draws
 * a DayEntryRow, both taking the Composer as the first argument. target must hold the type the
 * chosen kind casts it to, or invoke throws ClassCastException.
 */
package app.account;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.internal.impl.UnityBridge;
import com.jaldavan.npf.sdk.user.NintendoAccount;

import org.json.JSONException;

import app.common.ClickableRowKt;
import app.date.DayEntryKt;
import app.model.Entry;
import app.support.ComposeUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class AccountActionHandler implements Function2
{
    public final int kind;
    public final Object target;

    /**
     * Builds a handler for any kind; target must hold the type that kind expects.
     */
    public AccountActionHandler(final int n, final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o, final Object obj) {
        switch (this.kind) {
            default: {
                final Composer composer = (Composer)o;
                final int k = ComposeUtils.updateChangedFlags(1);
                DayEntryKt.DayEntryRow((Entry)this.target, composer, k);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                final int k2 = ComposeUtils.updateChangedFlags(1);
                ClickableRowKt.ClickableRow((Function0)this.target, composer2, k2);
                return Unit.INSTANCE;
            }
            case 0: {
                final NintendoAccount account = (NintendoAccount)o;
                final NPFError npfError = (NPFError)obj;
                final UnityBridge.h_2 callback = (UnityBridge.h_2)this.target;
                // A null account leaves the bridge's e field as it was, so an earlier account is
                // kept when the SDK reports none.
                if (account != null) {
                    UnityBridge.getInstance().e = account;
                }
                try {
                    UnityBridge.getInstance().b(callback.a, JsonConverter.accountToJson(account), JsonConverter.errorToJson(npfError));
                    return Unit.INSTANCE;
                }
                catch (JSONException e) {
                    // A JSONException from either conversion is rethrown unchecked, so invoke
                    // needs no throws clause.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * Shortcut for the account-callback path that fixes kind to 0.
     */
    public AccountActionHandler(final UnityBridge.h_2 target) {
        this.kind = 0;
        this.target = target;
    }
}
