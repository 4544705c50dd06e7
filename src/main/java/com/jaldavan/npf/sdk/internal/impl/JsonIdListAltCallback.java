/*
 * Delivers a list result and an NPFError to Unity as JSON under the wrapped key, converting the
 * list with idListToJson; the error is converted on every call, even when the list is present.
 */
package com.jaldavan.npf.sdk.internal.impl;

import com.jaldavan.npf.sdk.NPFError;

import app.account.JsonConverter;

import java.util.List;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonIdListAltCallback implements Ab.p_2 {

    public final UnityBridge.JsonIdListAltCallbackKey callback;

    public JsonIdListAltCallback(UnityBridge.JsonIdListAltCallbackKey callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object error) {
        List result = (List) obj;
        NPFError npfError = (NPFError) error;

        try {
            // When the list is null, JSONObject.NULL is sent in its place, so the receiver still
            // gets two values.
            UnityBridge.getInstance().send(callback.key, result != null ? JsonConverter.idListToJson(result) : JSONObject.NULL, JsonConverter.errorToJson(npfError));
            return Unit.a;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
