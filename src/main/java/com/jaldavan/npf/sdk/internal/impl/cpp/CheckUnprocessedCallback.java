/*
 * Adapts a bound function reference to a two-argument Kotlin function: invoke casts its arguments
 * to a list and an NPFError and passes them to onComplete on the receiver, which must be a
 * SubscriptionServiceCheckUnprocessedPurchases.
 */
package com.jaldavan.npf.sdk.internal.impl.cpp;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReference;

import com.jaldavan.npf.sdk.NPFError;

import java.util.List;

import kotlin.Unit;

public final class CheckUnprocessedCallback extends FunctionReference implements Function2 {
    public CheckUnprocessedCallback(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        List transactions = (List) first;
        NPFError error = (NPFError) second;
        ((SubscriptionServiceCheckUnprocessedPurchases) this.receiver).onComplete(transactions, error);
        // Returns Unit because the forwarded method returns nothing.
        return Unit.INSTANCE;
    }
}
