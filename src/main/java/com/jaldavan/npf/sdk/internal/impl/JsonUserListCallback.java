/*
 * Delivers a list result and an NPFError to Unity as JSON under the wrapped key, converting the
 * list with userListToJson and the error with errorToJson.
 */
package com.jaldavan.npf.sdk.internal.impl;

import com.jaldavan.npf.sdk.NPFError;

import app.account.JsonConverter;

import java.util.List;

import kotlin.Unit;

import org.json.JSONException;

public final class JsonUserListCallback implements Ab.p_2 {

    public final UnityBridge.JsonUserListCallbackKey callback;

    public JsonUserListCallback(UnityBridge.JsonUserListCallbackKey callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List result = (List) obj;
        NPFError error = (NPFError) obj2;

        try {
            // Unlike the other list callbacks, this one gives the list straight to userListToJson,
            // with no JSONObject.NULL substitution step.
            UnityBridge.getInstance().send(callback.key, JsonConverter.userListToJson(result), JsonConverter.errorToJson(error));
            return Unit.a;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
