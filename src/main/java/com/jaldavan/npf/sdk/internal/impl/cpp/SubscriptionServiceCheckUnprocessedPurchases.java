/*
 * Checks for unprocessed subscription purchases on behalf of a native caller. execute passes the
 * SubscriptionService a function reference bound to this object. When the service calls back,
 * onComplete converts the transactions and error to protobuf form and reports them to
 * BridgeCore.onSuccess under the construction handle.
 */
package com.jaldavan.npf.sdk.internal.impl.cpp;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.NPFSDK;
import com.jaldavan.npf.sdk.internal.bridge.cpp.BridgeCore;
import com.jaldavan.npf.sdk.internal.bridge.model.TransformKt;
import com.jaldavan.npf.sdk.internal.bridge.protobuf.SubscriptionTransactionList;
import com.jaldavan.npf.sdk.subscription.SubscriptionService;
import com.jaldavan.npf.sdk.subscription.SubscriptionTransaction;

import java.util.List;

public final class SubscriptionServiceCheckUnprocessedPurchases {
    public final BridgeCore bridgeCore;
    public final long handle;
    public final SubscriptionService subscriptionService;

    public SubscriptionServiceCheckUnprocessedPurchases(long handle) {
        // Mask 6 has bits 2 and 4 set, so both the bridge core and the service take their
        // defaults.
        this(handle, null, null, 6, null);
    }

    public SubscriptionServiceCheckUnprocessedPurchases(long handle, BridgeCore bridgeCore) {
        // Mask 4 sets only bit 4, so only the service is defaulted and the given bridgeCore is
        // kept.
        this(handle, bridgeCore, null, 4, null);
    }

    public SubscriptionServiceCheckUnprocessedPurchases(long handle, BridgeCore bridgeCore, SubscriptionService service) {
        Intrinsics.checkNotNullParameter(bridgeCore, "bridgeCore");
        Intrinsics.checkNotNullParameter(service, "service");
        this.handle = handle;
        this.bridgeCore = bridgeCore;
        this.subscriptionService = service;
    }

    // Fills in defaults for the parameters flagged in the mask.
    public SubscriptionServiceCheckUnprocessedPurchases(long handle, BridgeCore bridgeCore, SubscriptionService service, int mask, DefaultConstructorMarker marker) {
        // Defaults replace the null placeholders before the three-argument constructor runs its
        // non-null checks.
        this(handle, (mask & 2) != 0 ? BridgeCore.INSTANCE : bridgeCore, (mask & 4) != 0 ? NPFSDK.getSubscriptionService() : service);
    }

    public final void execute() {
        // The receiver is this, so CheckUnprocessedCallback.invoke calls onComplete on this
        // instance.
        CheckUnprocessedCallback callback = new CheckUnprocessedCallback(2, 0, SubscriptionServiceCheckUnprocessedPurchases.class, this, "onComplete", "onComplete(Ljava/util/List;Lcom/jaldavan/npf/sdk/NPFError;)V");
        this.subscriptionService.checkUnprocessedPurchases(callback);
    }

    public final void onComplete(List<SubscriptionTransaction> transactions, NPFError error) {
        // A null list or null error stays null rather than being converted.
        SubscriptionTransactionList transactionList = transactions != null ? TransformKt.toProtoObject(transactions) : null;
        com.jaldavan.npf.sdk.internal.bridge.protobuf.NPFError protoError = error != null ? TransformKt.toProtoObject(error) : null;
        BridgeCore.onSuccess(this.handle, transactionList, protoError);
    }
}
