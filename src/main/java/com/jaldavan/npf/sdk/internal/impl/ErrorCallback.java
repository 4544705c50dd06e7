/*
 * Forwards an NPFError to Unity: the error is converted to JSON and sent through the UnityBridge
 * instance, addressed by the key stored in the wrapped callback key object.
 */
package com.jaldavan.npf.sdk.internal.impl;

import com.jaldavan.npf.sdk.NPFError;

import app.account.JsonConverter;

import kotlin.Unit;

import org.json.JSONException;

public final class ErrorCallback implements Ab.l_2 {

    public final UnityBridge.ErrorCallbackKey callback;

    public ErrorCallback(UnityBridge.ErrorCallbackKey callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            UnityBridge.getInstance().send(callback.key, JsonConverter.errorToJson((NPFError) obj));
            return Unit.a;
        } catch (JSONException e) {
            // A JSON conversion failure is rethrown unchecked, with the original exception as its
            // cause.
            throw new IllegalStateException(e);
        }
    }
}
