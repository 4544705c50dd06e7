package app.store.callbacks;

import Ab.p_2;

import Bb.n_2;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.i2_2;
import com.jaldavan.npf.sdk.domain.ErrorFactory;
import com.jaldavan.npf.sdk.infrastructure.api.VirtualCurrencyApi;

import java.util.List;

import mb.u_2;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Passes the purchase summaries parsed from one SDK response to block, or emptyList with an error.
 */
public final class VirtualCurrencyPurchaseSummaryCallback implements i2_2 {
    public final p_2 block;
    public final VirtualCurrencyApi api;

    public VirtualCurrencyPurchaseSummaryCallback(p_2 block, VirtualCurrencyApi api) {
        this.block = block;
        this.api = api;
    }

    @Override
    public final void a(JSONArray response, NPFError error) {
        VirtualCurrencyApi.a_2 companion = VirtualCurrencyApi.Companion;
        p_2 callback = this.block;
        n_2.e(callback, "$block");
        VirtualCurrencyApi currencyApi = this.api;
        n_2.e(currencyApi, "this$0");
        u_2 emptyList = u_2.g;
        // When error is set the response is not parsed. A JSONException from the summary mapper
        // becomes a mapper error from ErrorFactory, again with emptyList.
        if (error != null) {
            callback.invoke(emptyList, error);
        } else {
            try {
                List summaries = currencyApi.f.fromJSON(response);
                n_2.d(summaries, "purchaseSummaryMapper.fromJSON(response)");
                callback.invoke(summaries, null);
            } catch (JSONException exception) {
                ErrorFactory errorFactory = currencyApi.g;
                NPFError mapperError = errorFactory.create_Mapper_InvalidJson_422(exception);
                callback.invoke(emptyList, mapperError);
            }
        }
    }
}
