/*
 * Parses a JSON array into subscription products with subscriptionApi.b and passes them to block
 * with a null error. On an SDK error or a JSONException, block instead gets EmptyList.g and an
 * error.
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

public final class SubscriptionProductsCallback implements i2_2 {
    public final Function2 block;
    public final SubscriptionApi api;

    public SubscriptionProductsCallback(Function2 block, SubscriptionApi api) {
        this.block = block;
        this.api = api;
    }

    @Override
    public final void a(JSONArray response, NPFError error) {
        SubscriptionApi.a_2 companion = SubscriptionApi.Companion;
        Function2 callback = this.block;
        Intrinsics.e(callback, "$block");
        SubscriptionApi subscriptionApi = api;
        Intrinsics.e(subscriptionApi, "this$0");
        EmptyList emptyList = EmptyList.g;
        // The SDK error is forwarded unchanged, and the response is not read.
        if (error != null) {
            callback.invoke(emptyList, error);
        } else {
            try {
                List products = subscriptionApi.b.fromJSON(response);
                Intrinsics.d(products, "productMapper.fromJSON(response)");
                callback.invoke(products, null);
            } catch (JSONException exception) {
                // A malformed array yields an error from the ErrorFactory in subscriptionApi.f,
                // paired with the empty list.
                ErrorFactory errorFactory = subscriptionApi.f;
                NPFError mapperError = errorFactory.create_Mapper_InvalidJson_422(exception);
                callback.invoke(emptyList, mapperError);
            }
        }
    }
}
