/*
 * Turns a JSON array response into one call of block: a parsed list with a null error, or
 * EmptyList.g with an error. The kind field picks the API. 0 parses with PromoCodeApi's custom
 * mapper, and any other value parses purchase summaries through VirtualCurrencyApi. An incoming
 * error takes priority over the response, and a JSONException from parsing becomes a mapper error
 * from that API's ErrorFactory.
 */
package app.store.callbacks;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.i2_2;
import com.jaldavan.npf.sdk.domain.ErrorFactory;
import com.jaldavan.npf.sdk.infrastructure.api.PromoCodeApi;
import com.jaldavan.npf.sdk.infrastructure.api.VirtualCurrencyApi;

import java.util.List;

import kotlin.collections.EmptyList;

import org.json.JSONArray;
import org.json.JSONException;

public final class ApiResponseHandler implements i2_2 {
    public final int kind;
    public final Function2 block;
    /**
     * Cast to PromoCodeApi when kind is 0 and to VirtualCurrencyApi otherwise, so whoever
     * constructs this must pair api with the matching kind.
     */
    public final Object api;

    public ApiResponseHandler(Function2 block, Object api, int kind) {
        this.kind = kind;
        this.block = block;
        this.api = api;
    }

    @Override
    public final void a(JSONArray response, NPFError error) {
        Object api = this.api;
        Function2 callback = this.block;
        EmptyList emptyList = EmptyList.g;

        switch (this.kind) {
            case 0:
                PromoCodeApi.a_2 companion = PromoCodeApi.Companion;
                Intrinsics.e(callback, "$block");
                PromoCodeApi promoCodeApi = (PromoCodeApi) api;
                Intrinsics.e(promoCodeApi, "this$0");
                // A non-null error is forwarded unchanged with the empty list, and the response is
                // not parsed.
                if (error != null) {
                    callback.invoke(emptyList, error);
                } else {
                    try {
                        // The custom mapper's result goes to the callback as is, with no null
                        // check, unlike the summary branch.
                        callback.invoke(promoCodeApi.b.fromCustomJSON(response), null);
                    } catch (JSONException exception) {
                        ErrorFactory errorFactory = promoCodeApi.d;
                        // The error from create_Mapper_InvalidJson_422 is built from the caught
                        // exception and sent with the empty list.
                        NPFError mapperError = errorFactory.create_Mapper_InvalidJson_422(exception);
                        callback.invoke(emptyList, mapperError);
                    }
                }

                return;
            // Every kind other than 0, negative ones included, lands here.
            default:
                VirtualCurrencyApi.a_2 companion2 = VirtualCurrencyApi.Companion;
                Intrinsics.e(callback, "$block");
                VirtualCurrencyApi currencyApi = (VirtualCurrencyApi) api;
                Intrinsics.e(currencyApi, "this$0");
                if (error != null) {
                    callback.invoke(emptyList, error);
                } else {
                    try {
                        List summaries = currencyApi.f.fromJSON(response);
                        Intrinsics.d(summaries, "purchaseSummaryMapper.fromJSON(response)");
                        callback.invoke(summaries, null);
                    } catch (JSONException exception) {
                        ErrorFactory errorFactory = currencyApi.g;
                        NPFError mapperError = errorFactory.create_Mapper_InvalidJson_422(exception);
                        callback.invoke(emptyList, mapperError);
                    }
                }

                return;
        }
    }
}
