/*
 * Routes a two-argument callback by kind. Kind 0 forwards an NPF account and error as JSON through
 * UnityBridge, keyed by the a value of a UnityBridge.f_2 target. Every other kind passes two ints
 * to SchedulePickerViewModel.onItemSelected.
 */
package app.account;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.internal.impl.UnityBridge;
import com.jaldavan.npf.sdk.user.NintendoAccount;

import org.json.JSONException;

import app.schedule.picker.SchedulePickerViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AccountCallback implements Function2
{
    public final int kind;
    public final Object target;

    public AccountCallback(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o, final Object obj) {
        switch (this.kind) {
            default: {
                // These are unboxing casts, so a null or non-Integer argument fails here with an
                // exception.
                final int intValue = (int)o;
                final int intValue2 = (int)obj;
                ((SchedulePickerViewModel)this.target).onItemSelected(intValue, intValue2);
                return Unit.INSTANCE;
            }
            case 0: {
                final NintendoAccount account = (NintendoAccount)o;
                final NPFError npfError = (NPFError)obj;
                final UnityBridge.f_2 callback = (UnityBridge.f_2)this.target;
                // Only a non-null account replaces the bridge's e field; a null result keeps the
                // earlier one.
                if (account != null) {
                    UnityBridge.getInstance().e = account;
                }
                try {
                    UnityBridge.getInstance().b(callback.a, JsonConverter.accountToJson(account), JsonConverter.errorToJson(npfError));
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
