package com.jaldavan.npf.sdk.internal.impl.cpp;

import provider.Function2;

import app.util.FunctionReferenceBase;

import com.jaldavan.npf.sdk.NPFError;

import java.util.List;

import app.lang.Unit;

public final class CheckUnprocessedCallback extends FunctionReferenceBase implements Function2 {
    public CheckUnprocessedCallback(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        List transactions = (List) first;
        NPFError error = (NPFError) second;
        ((SubscriptionServiceCheckUnprocessedPurchases) this.receiver).onComplete(transactions, error);
        return Unit.INSTANCE;
    }
}
