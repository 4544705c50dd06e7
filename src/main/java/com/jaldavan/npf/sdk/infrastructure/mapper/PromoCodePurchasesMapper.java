/*
 * Turns a JSON object holding a "transactions" array into a PromoCodePurchases that lists the
 * promo code tokens found in it. fromJSON returns null when the object is null or hasAllFields
 * rejects it. Otherwise it walks the array in order and collects each token whose transaction
 * passes the type, extras and token checks. Every other transaction is skipped without error.
 */
package com.jaldavan.npf.sdk.infrastructure.mapper;

import util.CalendarWidgets;

import com.jaldavan.npf.sdk.core.JsonMapper;
import com.jaldavan.npf.sdk.domain.model.PromoCodePurchases;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PromoCodePurchasesMapper extends JsonMapper {
    public static final Companion Companion = new Companion(null);

    private static final String TRANSACTIONS = "transactions";
    private static final String TYPE = "type";
    private static final String PROMOTION = "promotion";
    private static final String EXTRAS = "extras";
    private static final String TOKEN = "token";
    public static final String[] requiredFields = {TRANSACTIONS};

    public JSONObject toJSON(PromoCodePurchases promoCodePurchases) {
        return null;
    }

    @Override
    public PromoCodePurchases fromJSON(JSONObject jsonObject) throws JSONException {
        List promoCodes;
        // A null result here, not an exception, is how callers learn the input was absent or
        // lacked the transactions key.
        if (jsonObject == null || !hasAllFields(jsonObject, requiredFields)) {
            return null;
        }
        JSONArray transactions = jsonObject.getJSONArray(TRANSACTIONS);
        String tokenField = TOKEN;
        String extrasField = EXTRAS;
        String typeField = TYPE;
        if (transactions == null) {
            promoCodes = EmptyList.INSTANCE;
        } else {
            ArrayList tokens = new ArrayList();
            int length = transactions.length();
            // Example: [{type:"Promotion",extras:{token:"A"}},
            // {type:"purchase",extras:{token:"B"}}, {type:"promotion"},
            // {type:"PROMOTION",extras:{token:"A"}}] yields ["A","A"]. Case is ignored, order and
            // duplicates are kept, and entries without extras are dropped.
            for (int i = 0; i < length; i++) {
                // If any element is not a JSON object, getJSONObject throws JSONException, which
                // stops the whole mapping rather than skipping that element.
                JSONObject transaction = transactions.getJSONObject(i);
                // Only promotion transactions carry a promo code token in their extras
                if (hasField(transaction, typeField) && PROMOTION.equalsIgnoreCase(transaction.getString(typeField)) && hasField(transaction, extrasField)) {
                    JSONObject extras = transaction.getJSONObject(extrasField);
                    if (hasField(extras, tokenField)) {
                        String token = extras.getString(tokenField);
                        if (token != null) {
                            tokens.add(token);
                        }
                    }
                }
            }
            promoCodes = tokens;
        }
        // An empty transactions array gives an empty token list, not null.
        return new PromoCodePurchases(promoCodes);
    }

    @Override
    public JSONObject toJSON(Object source) {
        // Casting lets the untyped JsonMapper entry point reach the typed overload; any other type
        // throws ClassCastException.
        return toJSON((PromoCodePurchases) source);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(CalendarWidgets calendarWidgets) {
            this();
        }
    }
}
