/*
 * Delivers the wallet list parsed by currencyApi.e to block, or EmptyList.g with an error. Its
 * steps match VirtualCurrencyWalletCallback, so a change to the wallet format affects both.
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

public final class VirtualCurrencyWalletsCallback implements i2_2 {
    public final Function2 block;
    public final VirtualCurrencyApi api;

    public VirtualCurrencyWalletsCallback(Function2 block, VirtualCurrencyApi api) {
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
        // Any non-null error skips parsing and goes to the callback unchanged.
        if (error != null) {
            callback.invoke(emptyList, error);
        } else {
            try {
                List wallets = currencyApi.e.fromJSON(response);
                Intrinsics.d(wallets, "walletMapper.fromJSON(response)");
                callback.invoke(wallets, null);
            } catch (JSONException exception) {
                // Parsing failures are converted by currencyApi.g into an invalid-JSON mapper
                // error sent with the empty list.
                ErrorFactory errorFactory = currencyApi.g;
                NPFError mapperError = errorFactory.create_Mapper_InvalidJson_422(exception);
                callback.invoke(emptyList, mapperError);
            }
        }
    }
}
