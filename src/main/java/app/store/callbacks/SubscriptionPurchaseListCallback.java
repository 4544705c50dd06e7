/*
 * Maps a JSON array response to a purchase list through subscriptionApi.c and delivers it to block
 * with a null error. An SDK error or a JSONException delivers EmptyList.g with an error instead.
 * The steps match SubscriptionPurchasesCallback and SubscriptionPurchaseRetryCallback.
 */
package app.store.callbacks;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.i2_2;
import com.jaldavan.npf.sdk.domain.ErrorFactory;
import com.jaldavan.npf.sdk.infrastructure.api.SubscriptionApi;

import java.util.List;

import kotlin.collections.EmptyList;

import org.json.JSONArray;
import org.json.JSONException;

public final class SubscriptionPurchaseListCallback implements i2_2 {
    public final Function2 block;
    public final SubscriptionApi api;

    public SubscriptionPurchaseListCallback(Function2 block, SubscriptionApi api) {
        this.block = block;
        this.api = api;
    }

    @Override
    public final void a(JSONArray response, NPFError error) {
        SubscriptionApi.a_2 companion = SubscriptionApi.Companion;
        Function2 callback = this.block;
        Intrinsics.e(callback, "$block");
        SubscriptionApi subscriptionApi = this.api;
        Intrinsics.e(subscriptionApi, "this$0");

        EmptyList emptyList = EmptyList.g;
        // The incoming error takes priority, so the response is ignored whenever error is
        // non-null.
        if (error != null) {
            callback.invoke(emptyList, error);
        } else {
            try {
                List purchases = subscriptionApi.c.fromJSON(response);
                Intrinsics.d(purchases, "purchaseMapper.fromJSON(response)");
                callback.invoke(purchases, null);
            } catch (JSONException exception) {
                // subscriptionApi.f builds the mapper error from the caught exception, and the
                // callback still gets the empty list rather than a partial result.
                ErrorFactory errorFactory = subscriptionApi.f;
                NPFError mapperError = errorFactory.create_Mapper_InvalidJson_422(exception);
                callback.invoke(emptyList, mapperError);
            }
        }
    }
}
