/*
 * Converts a JSON array of order ids with currencyApi.d.orderIdsFromJSON and hands the result to
 * block with a null error. Every other path passes the empty set w_2.g instead. An error whose
 * code equals HTTP 404 is treated as an empty result rather than a failure.
 */
package app.store.callbacks;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.i2_2;
import com.jaldavan.npf.sdk.domain.ErrorFactory;
import com.jaldavan.npf.sdk.infrastructure.api.VirtualCurrencyApi;

import java.net.HttpURLConnection;

import mb.w_2;

import org.json.JSONArray;
import org.json.JSONException;

public final class VirtualCurrencyOrderIdsCallback implements i2_2 {
    public final Function2 block;
    public final VirtualCurrencyApi api;

    public VirtualCurrencyOrderIdsCallback(Function2 block, VirtualCurrencyApi api) {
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
        w_2 emptySet = w_2.g;
        if (error != null) {
            // Example: error code 404 calls back with w_2.g and null, while code 500 calls back
            // with w_2.g and the original error.
            int errorCode = error.getErrorCode();
            int notFound = HttpURLConnection.HTTP_NOT_FOUND;
            // A missing history is reported as an empty result without an error.
            if (notFound == errorCode) {
                callback.invoke(emptySet, null);
            } else {
                callback.invoke(emptySet, error);
            }
        } else {
            try {
                callback.invoke(currencyApi.d.orderIdsFromJSON(response), null);
            } catch (JSONException exception) {
                // Malformed JSON becomes a mapper error from currencyApi.g, still paired with the
                // empty set.
                ErrorFactory errorFactory = currencyApi.g;
                NPFError mapperError = errorFactory.create_Mapper_InvalidJson_422(exception);
                callback.invoke(emptySet, mapperError);
            }
        }
    }
}
