/*
 * Sends a list result and an NPFError to Unity as JSON under the wrapped key, converting the list
 * with listToJson and converting the error on every call.
 */
package com.jaldavan.npf.sdk.internal.impl;

import com.jaldavan.npf.sdk.NPFError;

import app.account.JsonConverter;

import java.util.List;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonListAltCallback implements Ab.p_2 {

    public final UnityBridge.JsonListAlt2CallbackKey callback;

    public JsonListAltCallback(UnityBridge.JsonListAlt2CallbackKey callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object error) {
        List result = (List) obj;
        NPFError npfError = (NPFError) error;

        try {
            // A null list becomes JSONObject.NULL, an explicit JSON null, and listToJson is
            // skipped for it.
            UnityBridge.getInstance().send(callback.key, result != null ? JsonConverter.listToJson(result) : JSONObject.NULL, JsonConverter.errorToJson(npfError));
            return Unit.a;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
