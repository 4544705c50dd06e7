/*
 * Forwards an integer, a long and an NPFError to Unity in a single send call, addressed by the
 * wrapped key, with only the error converted to JSON beforehand.
 */
package com.jaldavan.npf.sdk.internal.impl;

import com.jaldavan.npf.sdk.NPFError;

import app.account.JsonConverter;

import kotlin.Unit;

import org.json.JSONException;

public final class IntLongErrorCallback implements Ab.q_2 {

    public final UnityBridge.IntLongErrorCallbackKey callback;

    public IntLongErrorCallback(UnityBridge.IntLongErrorCallbackKey callback) {
        this.callback = callback;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        try {
            // The casts are positional: obj must be an Integer, obj2 a Long and obj3 an NPFError,
            // or a ClassCastException is thrown before anything is sent.
            UnityBridge.getInstance().send(callback.key, (Integer) obj, (Long) obj2, JsonConverter.errorToJson((NPFError) obj3));
            return Unit.a;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
