/*
 * Parses a JSON array with currencyApi.b.fromCustomJSON and passes the result to block with a null
 * error. An SDK error or a JSONException produces EmptyList.g with an error instead; for a
 * JSONException, currencyApi.g creates that error.
 */
package app.store.callbacks;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.i2_2;
import com.jaldavan.npf.sdk.domain.ErrorFactory;
import com.jaldavan.npf.sdk.infrastructure.api.VirtualCurrencyApi;

import kotlin.collections.EmptyList;

import org.json.JSONArray;
import org.json.JSONException;

public final class VirtualCurrencyCustomCallback implements i2_2 {
    public final Function2 block;
    public final VirtualCurrencyApi api;

    public VirtualCurrencyCustomCallback(Function2 block, VirtualCurrencyApi api) {
        this.block = block;
        this.api = api;
    }

    @Override
    public final void a(JSONArray response, NPFError error) {
        VirtualCurrencyApi.a_2 companion = VirtualCurrencyApi.Companion;
        Function2 callback = this.block;
        Intrinsics.e(callback, "$block");
        VirtualCurrencyApi currencyApi = this.api;
        Intrinsics.e(currencyApi, "this$0");
        EmptyList emptyList = EmptyList.g;
        // The SDK error is forwarded unchanged, and parsing is skipped.
        if (error != null) {
            callback.invoke(emptyList, error);
        } else {
            try {
                // Whatever fromCustomJSON returns is passed on without a null check, as in the
                // kind 0 branch of ApiResponseHandler.
                callback.invoke(currencyApi.b.fromCustomJSON(response), null);
            } catch (JSONException exception) {
                ErrorFactory errorFactory = currencyApi.g;
                NPFError mapperError = errorFactory.create_Mapper_InvalidJson_422(exception);
                callback.invoke(emptyList, mapperError);
            }
        }
    }
}
