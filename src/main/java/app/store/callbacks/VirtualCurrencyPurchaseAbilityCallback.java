/*
 * Turns a JSON object into a VirtualCurrencyPurchaseAbility for block, and uses an ability built
 * with false whenever no parsed value is available. Unlike SubscriptionOwnershipCallback, a null
 * from the mapper is not reported as an error.
 */
package app.store.callbacks;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.j2_2;
import com.jaldavan.npf.sdk.domain.ErrorFactory;
import com.jaldavan.npf.sdk.domain.model.VirtualCurrencyPurchaseAbility;
import com.jaldavan.npf.sdk.infrastructure.api.VirtualCurrencyApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class VirtualCurrencyPurchaseAbilityCallback implements j2_2 {
    public final Function2 block;
    public final VirtualCurrencyApi api;

    public VirtualCurrencyPurchaseAbilityCallback(Function2 block, VirtualCurrencyApi api) {
        this.block = block;
        this.api = api;
    }

    @Override
    public final void a(JSONObject response, NPFError error) {
        VirtualCurrencyApi.a_2 companion = VirtualCurrencyApi.Companion;
        Function2 callback = this.block;
        Intrinsics.e(callback, "$block");
        VirtualCurrencyApi currencyApi = this.api;
        Intrinsics.e(currencyApi, "this$0");
        // An SDK error yields the false ability together with that error, without parsing the
        // response.
        if (error != null) {
            VirtualCurrencyPurchaseAbility ability = new VirtualCurrencyPurchaseAbility(false);
            callback.invoke(ability, error);
        } else {
            try {
                VirtualCurrencyPurchaseAbility parsedAbility = currencyApi.c.fromJSON(response);
                if (parsedAbility != null) {
                    callback.invoke(parsedAbility, null);
                } else {
                    // A null parse result is delivered as the false ability with a null error, the
                    // same pair a parsed ability built with false would give.
                    VirtualCurrencyPurchaseAbility defaultAbility = new VirtualCurrencyPurchaseAbility(false);
                    callback.invoke(defaultAbility, null);
                }
            } catch (JSONException exception) {
                // A JSONException also falls back to the false ability, but adds a mapper error
                // built by currencyApi.g from the exception.
                VirtualCurrencyPurchaseAbility defaultAbility2 = new VirtualCurrencyPurchaseAbility(false);
                ErrorFactory errorFactory = currencyApi.g;
                NPFError mapperError = errorFactory.create_Mapper_InvalidJson_422(exception);
                callback.invoke(defaultAbility2, mapperError);
            }
        }
    }
}
