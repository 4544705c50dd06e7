package app.store.callbacks;

import Ab.p_2;

import Bb.n_2;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.i2_2;
import com.jaldavan.npf.sdk.domain.ErrorFactory;
import com.jaldavan.npf.sdk.infrastructure.api.SubscriptionApi;

import java.util.List;

import mb.u_2;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Passes the purchases parsed from one SDK response to block, or emptyList with an error.
 */
public final class SubscriptionPurchasesCallback implements i2_2 {
    public final p_2 block;
    public final SubscriptionApi api;

    public SubscriptionPurchasesCallback(p_2 block, SubscriptionApi api) {
        this.block = block;
        this.api = api;
    }

    @Override
    public final void a(JSONArray response, NPFError error) {
        SubscriptionApi.a_2 companion = SubscriptionApi.Companion;
        p_2 callback = this.block;
        n_2.e(callback, "$block");
        SubscriptionApi subscriptionApi = api;
        n_2.e(subscriptionApi, "this$0");
        u_2 emptyList = u_2.g;
        // An SDK error skips parsing; a JSONException is turned into a mapper error from
        // ErrorFactory. In both cases block receives emptyList rather than any parsed data.
        if (error != null) {
            callback.invoke(emptyList, error);
        } else {
            try {
                List purchases = subscriptionApi.c.fromJSON(response);
                n_2.d(purchases, "purchaseMapper.fromJSON(response)");
                callback.invoke(purchases, null);
            } catch (JSONException exception) {
                ErrorFactory errorFactory = subscriptionApi.f;
                NPFError mapperError = errorFactory.create_Mapper_InvalidJson_422(exception);
                callback.invoke(emptyList, mapperError);
            }
        }
    }
}
