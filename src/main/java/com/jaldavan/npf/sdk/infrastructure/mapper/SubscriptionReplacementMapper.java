/*
 * Maps a JSON object with "productId", "originalOrderId" and "replacementMode" to a
 * SubscriptionReplacement. fromJSON returns null when the input is null or hasAllFields rejects
 * the three keys. The untyped toJSON casts its argument to the typed overload.
 */
package com.jaldavan.npf.sdk.infrastructure.mapper;

import util.CalendarWidgets;

import com.jaldavan.npf.sdk.core.JsonMapper;
import com.jaldavan.npf.sdk.domain.model.SubscriptionReplacement;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubscriptionReplacementMapper extends JsonMapper {
    public static final Companion Companion = new Companion(null);
    private static final String ORIGINAL_ORDER_ID = "originalOrderId";
    private static final String PRODUCT_ID = "productId";
    private static final String REPLACEMENT_MODE = "replacementMode";
    public static final String[] requiredFields = {PRODUCT_ID, ORIGINAL_ORDER_ID, REPLACEMENT_MODE};

    @Override
    public JSONObject toJSON(Object source) {
        // Arguments of any other type throw ClassCastException.
        return toJSON((SubscriptionReplacement) source);
    }

    public JSONObject toJSON(SubscriptionReplacement subscriptionReplacement) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public SubscriptionReplacement fromJSON(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null || !hasAllFields(jsonObject, requiredFields)) {
            return null;
        }
        // The arguments follow the constructor's order (product, original order, mode), not the
        // order of requiredFields. org.json's getInt also accepts a numeric string, so "2" becomes
        // 2, but a non-numeric mode throws JSONException.
        return new SubscriptionReplacement(jsonObject.getString(PRODUCT_ID), jsonObject.getString(ORIGINAL_ORDER_ID), jsonObject.getInt(REPLACEMENT_MODE));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(CalendarWidgets calendarWidgets) {
            this();
        }
    }
}
