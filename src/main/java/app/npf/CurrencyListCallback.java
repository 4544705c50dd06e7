/*
 * Turns a currency list and an error from an asynchronous call into JSON strings, then hands both
 * to the native callback together with the two native handles. Either string is null when its
 * input was null.
 */
package app.npf;

import app.account.JsonConverter;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.internal.impl.cpp.VirtualCurrencyServiceEventHandler;

import java.util.List;

import kotlin.Unit;

import org.json.JSONException;

import kotlin.jvm.functions.Function2;

public final class CurrencyListCallback implements Function2 {
    public final long nativeObject;
    public final long nativeCallback;

    public CurrencyListCallback(long j, long j2) {
        this.nativeObject = j;
        this.nativeCallback = j2;
    }

    @Override // provider.Function2
    public final Object invoke(Object obj, Object obj2) {
        List currencies = (List) obj;
        NPFError error = (NPFError) obj2;
        String strErrorToJson = null;
        String strBalancesToJson = null;
        // A failed conversion is reported with a null string; the callback is still made.
        try {
            if (currencies != null) {
                // Both conversions share one try. If the list conversion throws, the error is
                // never converted and both strings stay null; if only the error conversion throws,
                // the list string is still sent.
                strBalancesToJson = JsonConverter.balancesToJson(currencies).toString();
            }
            if (error != null) {
                strErrorToJson = JsonConverter.errorToJson(error).toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VirtualCurrencyServiceEventHandler.onCallback(this.nativeObject, this.nativeCallback, strBalancesToJson, strErrorToJson);
        return Unit.INSTANCE;
    }
}
