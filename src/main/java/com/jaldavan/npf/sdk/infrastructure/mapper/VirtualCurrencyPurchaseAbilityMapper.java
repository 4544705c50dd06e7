/*
 * Converts a JSON object with a "purchasable" key into a VirtualCurrencyPurchaseAbility. fromJSON
 * returns null for null input or when hasAllFields rejects the key. The untyped toJSON casts to
 * the typed overload.
 */
package com.jaldavan.npf.sdk.infrastructure.mapper;

import util.CalendarWidgets;

import com.jaldavan.npf.sdk.core.JsonMapper;
import com.jaldavan.npf.sdk.domain.model.VirtualCurrencyPurchaseAbility;

import org.json.JSONException;
import org.json.JSONObject;

public final class VirtualCurrencyPurchaseAbilityMapper extends JsonMapper {
    public static final Companion Companion = new Companion(null);
    private static final String PURCHASABLE = "purchasable";
    public static final String[] requiredFields = {PURCHASABLE};

    @Override
    public JSONObject toJSON(Object source) {
        // Any other argument type throws ClassCastException.
        return toJSON((VirtualCurrencyPurchaseAbility) source);
    }

    public JSONObject toJSON(VirtualCurrencyPurchaseAbility virtualCurrencyPurchaseAbility) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public VirtualCurrencyPurchaseAbility fromJSON(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null || !hasAllFields(jsonObject, requiredFields)) {
            return null;
        }
        // org.json's getBoolean accepts a boolean or the strings "true" and "false" in any case,
        // so "TRUE" gives true. Other values throw JSONException.
        return new VirtualCurrencyPurchaseAbility(jsonObject.getBoolean(PURCHASABLE));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(CalendarWidgets calendarWidgets) {
            this();
        }
    }
}
