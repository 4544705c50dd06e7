/*
 * Refreshes UnityBridge's shared bundle cache from a virtual currency bundle result, then forwards
 * the result and an NPFError to Unity as JSON under the wrapped key. The cache is rebuilt under
 * the bridge's lock before the message is sent. By the time Unity receives the bundles, lookups
 * through the cache already reflect them.
 */
package com.jaldavan.npf.sdk.internal.impl;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.vcm.VirtualCurrencyBundle;

import app.account.JsonConverter;

import java.util.List;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class VirtualCurrencyBundleCallback implements Ab.p_2 {

    public final UnityBridge.VirtualCurrencyBundleCallbackKey callback;

    public VirtualCurrencyBundleCallback(UnityBridge.VirtualCurrencyBundleCallbackKey callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnityBridge instance;

        List<VirtualCurrencyBundle> result = (List<VirtualCurrencyBundle>) obj;
        NPFError error = (NPFError) obj2;

        // A null result leaves the existing cache untouched, so the previous bundles stay
        // available and only the JSON null is sent.
        if (result != null) {
            instance = UnityBridge.getInstance();
            // Refresh the cached bundles, keyed by SKU
            synchronized (instance.lock) {
                // Clearing and refilling happen inside one synchronized block, so code that locks
                // the same object never sees the cache empty or half-filled. For example, a result
                // of three bundles with distinct SKUs replaces the old contents with exactly those
                // three entries.
                instance.bundles.clear();

                for (VirtualCurrencyBundle bundle : result) {
                    instance.bundles.put(bundle.getSku(), bundle);
                }
            }
        }

        try {
            // The cache update comes first, so the send reports data the cache already holds; a
            // null list is sent as JSONObject.NULL.
            UnityBridge.getInstance().send(callback.key, result != null ? JsonConverter.bundleListToJson(result) : JSONObject.NULL, JsonConverter.errorToJson(error));
            return Unit.a;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
