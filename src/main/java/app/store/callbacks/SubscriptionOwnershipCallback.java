/*
 * Turns a JSON object response into a SubscriptionOwnership for block. The only success case pairs
 * a non-null parsed ownership with a null error. Every failure pairs the placeholder
 * SubscriptionOwnership(-1, -1L) with an error, so block never receives a null ownership from this
 * method.
 */
package app.store.callbacks;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.j2_2;
import com.jaldavan.npf.sdk.domain.ErrorFactory;
import com.jaldavan.npf.sdk.domain.model.SubscriptionOwnership;
import com.jaldavan.npf.sdk.infrastructure.api.SubscriptionApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubscriptionOwnershipCallback implements j2_2 {
    public final Function2 block;
    public final SubscriptionApi api;

    public SubscriptionOwnershipCallback(Function2 block, SubscriptionApi api) {
        this.block = block;
        this.api = api;
    }

    @Override
    public final void a(JSONObject response, NPFError error) {
        SubscriptionApi.a_2 companion = SubscriptionApi.Companion;
        Function2 callback = this.block;
        Intrinsics.e(callback, "$block");
        SubscriptionApi subscriptionApi = api;
        Intrinsics.e(subscriptionApi, "this$0");
        ErrorFactory errorFactory = subscriptionApi.f;
        // An error from the SDK is passed on as received, and the response is not parsed.
        if (error != null) {
            SubscriptionOwnership emptyOwnership = new SubscriptionOwnership(-1, -1L);
            callback.invoke(emptyOwnership, error);
        } else {
            try {
                SubscriptionOwnership ownership = subscriptionApi.d.fromJSON(response);
                // A null from the mapper counts as a failure: the callback gets the placeholder
                // plus an error made from the fixed message Invalid json.
                if (ownership != null) {
                    callback.invoke(ownership, null);
                } else {
                    SubscriptionOwnership emptyOwnership = new SubscriptionOwnership(-1, -1L);
                    String message = "Invalid json";
                    NPFError mapperError = errorFactory.create_Mapper_InvalidJson_422(message);
                    callback.invoke(emptyOwnership, mapperError);
                }
            } catch (JSONException exception) {
                // A JSONException gives the same placeholder, but its error is built from the
                // exception instead of the fixed message.
                SubscriptionOwnership emptyOwnership = new SubscriptionOwnership(-1, -1L);
                NPFError mapperError = errorFactory.create_Mapper_InvalidJson_422(exception);
                callback.invoke(emptyOwnership, mapperError);
            }
        }
    }
}
