/*
 * Passes a list result and an NPFError to Unity as JSON under the key from a
 * JsonListAltCallbackKey, converting the list with listToJson and the error on every call.
 */
package com.jaldavan.npf.sdk.internal.impl;

import com.jaldavan.npf.sdk.NPFError;

import app.account.JsonConverter;

import java.util.List;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonListErrorCallback implements Ab.p_2 {

    public final UnityBridge.JsonListAltCallbackKey callback;

    public JsonListErrorCallback(UnityBridge.JsonListAltCallbackKey callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object error) {
        List result = (List) obj;
        NPFError npfError = (NPFError) error;

        try {
            // When the list is null, JSONObject.NULL takes its place and listToJson is not called.
            UnityBridge.getInstance().send(callback.key, result != null ? JsonConverter.listToJson(result) : JSONObject.NULL, JsonConverter.errorToJson(npfError));
            return Unit.a;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
