/*
 * Reads a JSON object with "result" and "allowedSince" into a SubscriptionOwnership. fromJSON
 * returns null for null input or when hasAllFields rejects the keys, and otherwise reads both
 * values as numbers. The untyped toJSON casts its argument and passes it to the typed overload.
 */
package com.jaldavan.npf.sdk.infrastructure.mapper;

import util.CalendarWidgets;

import com.jaldavan.npf.sdk.core.JsonMapper;
import com.jaldavan.npf.sdk.domain.model.SubscriptionOwnership;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubscriptionOwnershipMapper extends JsonMapper {
    public static final Companion Companion = new Companion(null);
    private static final String ALLOWED_SINCE = "allowedSince";
    private static final String RESULT = "result";
    public static final String[] requiredFields = {RESULT, ALLOWED_SINCE};

    @Override
    public JSONObject toJSON(Object source) {
        // Passing anything other than a SubscriptionOwnership throws ClassCastException here.
        return toJSON((SubscriptionOwnership) source);
    }

    @Override
    public SubscriptionOwnership fromJSON(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null || !JsonMapper.hasAllFields(jsonObject, requiredFields)) return null;
        int result = jsonObject.getInt(RESULT);
        // Reading as long keeps values above 2147483647 intact. getLong throws JSONException when
        // the value is not numeric.
        long allowedSince = jsonObject.getLong(ALLOWED_SINCE);
        return new SubscriptionOwnership(result, allowedSince);
    }

    public JSONObject toJSON(SubscriptionOwnership source) {
        throw new UnsupportedOperationException("Not implemented");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(CalendarWidgets calendarWidgets) {
            this();
        }
    }
}
