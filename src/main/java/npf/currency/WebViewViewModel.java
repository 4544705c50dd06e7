/*
 * A two-argument function that receives a wallet list or an error, reports the outcome to the
 * event handler obtained from the service, and then forwards the same pair to the wrapped
 * callback. On error the callback gets (null, error); on success the handler first receives a map
 * from currency name to wallet, and then the callback gets (wallets, null).
 */
package npf.currency;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.NPFSDK;
import com.jaldavan.npf.sdk.domain.service.VirtualCurrencyDefaultService;
import com.jaldavan.npf.sdk.vcm.VirtualCurrencyWallet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebViewViewModel extends Lambda implements Function2 {
    public final Function2 callback;
    public final VirtualCurrencyDefaultService service;

    public WebViewViewModel(VirtualCurrencyDefaultService service, Function2 callback) {
        super(2);
        this.service = service;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object walletsArg, Object errorArg) {
        List wallets = (List) walletsArg;
        NPFError error = (NPFError) errorArg;
        if (error != null) {
            ((NPFSDK.EventHandler) this.service.j.a()).onVirtualCurrencyPurchaseProcessError(error);
            this.callback.invoke(null, error);
        } else {
            NPFSDK.EventHandler handler = (NPFSDK.EventHandler) this.service.j.a();
            // When there is no error, a null list throws NullPointerException here, before the
            // handler or the callback is called.
            Intrinsics.checkNotNull(wallets);
            Iterable walletIterable = wallets;
            ArrayList pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(walletIterable, 10));

            VirtualCurrencyWallet wallet;
            for (Iterator iterator = walletIterable.iterator(); iterator.hasNext(); pairs.add(new Pair(wallet.getVirtualCurrencyName(), wallet))) {
                wallet = (VirtualCurrencyWallet) iterator.next();
            }

            // The pairs become a map in list order, so when wallets share a currency name only the
            // last one is kept.
            handler.onVirtualCurrencyPurchaseProcessSuccess(MapsKt.toMap((List) pairs));
            this.callback.invoke(wallets, null);
        }

        return Unit.INSTANCE;
    }
}
