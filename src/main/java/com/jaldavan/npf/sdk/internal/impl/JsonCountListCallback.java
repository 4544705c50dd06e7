/*
 * Delivers a list result and an NPFError to Unity as JSON under the wrapped key, converting the
 * list with countListToJson; the error is converted on every call, whether or not a list arrived.
 */
package com.jaldavan.npf.sdk.internal.impl;

import com.jaldavan.npf.sdk.NPFError;

import app.account.JsonConverter;

import java.util.List;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCountListCallback implements Ab.p_2 {

    public final UnityBridge.JsonCountListCallbackKey callback;

    public JsonCountListCallback(UnityBridge.JsonCountListCallbackKey callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object error) {
        List result = (List) obj;
        NPFError npfError = (NPFError) error;

        try {
            // A null list is sent as JSONObject.NULL, an explicit JSON null, and the converter is
            // not called on it.
            UnityBridge.getInstance().send(callback.key, result != null ? JsonConverter.countListToJson(result) : JSONObject.NULL, JsonConverter.errorToJson(npfError));
            return Unit.a;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
