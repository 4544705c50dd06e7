/*
 * Parses purchase summaries from a JSON array with currencyApi.f and sends them to block with a
 * null error. When the SDK failed or parsing threw, it sends EmptyList.g with an error.
 * ApiResponseHandler runs the same steps for any kind other than 0.
 */
package app.store.callbacks;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.i2_2;
import com.jaldavan.npf.sdk.domain.ErrorFactory;
import com.jaldavan.npf.sdk.infrastructure.api.VirtualCurrencyApi;

import java.util.List;

import kotlin.collections.EmptyList;

import org.json.JSONArray;
import org.json.JSONException;

public final class VirtualCurrencyPurchaseSummaryCallback implements i2_2 {
    public final Function2 block;
    public final VirtualCurrencyApi api;

    public VirtualCurrencyPurchaseSummaryCallback(Function2 block, VirtualCurrencyApi api) {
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
        // A reported error takes priority over the response and is forwarded as received.
        if (error != null) {
            callback.invoke(emptyList, error);
        } else {
            try {
                List summaries = currencyApi.f.fromJSON(response);
                Intrinsics.d(summaries, "purchaseSummaryMapper.fromJSON(response)");
                callback.invoke(summaries, null);
            } catch (JSONException exception) {
                // currencyApi.g turns the JSONException into the mapper error that goes out with
                // the empty list.
                ErrorFactory errorFactory = currencyApi.g;
                NPFError mapperError = errorFactory.create_Mapper_InvalidJson_422(exception);
                callback.invoke(emptyList, mapperError);
            }
        }
    }
}
