/*
 * Parses a JSON array of word entries into ProfanityWord objects and hands them to
 * ProfanityWordRetriever.Companion.retrieve. The result comes back through a local callback, which
 * turns the result list and the error into JSON text. It sends both to the native
 * onRetrieveCallback along with the two handles given to execute, which pass through unchanged.
 */
package com.jaldavan.npf.sdk.internal.impl.cpp;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.content.WebViewViewModel;

import app.account.JsonConverter;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.audit.ProfanityWord;
import com.jaldavan.npf.sdk.core.ProfanityWordRetriever;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProtobufTestServiceMultiEchoLegacyEventHandler {
    public static final ProtobufTestServiceMultiEchoLegacyEventHandler INSTANCE = new ProtobufTestServiceMultiEchoLegacyEventHandler();

    public static final void execute(long nativeObject, long nativeCallback, byte[] jsonBytes) throws JSONException {
        // A null byte array gives a null string; otherwise the bytes are decoded with
        // WebViewViewModel.charset.
        String json = jsonBytes != null ? new String(jsonBytes, WebViewViewModel.charset) : null;
        ProfanityWordRetriever.Companion retriever = ProfanityWordRetriever.Companion;
        ArrayList<ProfanityWord> words = new ArrayList<>();
        JSONArray array = new JSONArray(json);
        int length = array.length();
        for (int index = 0; index < length; ++index) {
            // Each element must be an object with all four string keys: getString throws
            // JSONException on a missing key, which ends execute before retrieve is called.
            JSONObject item = array.getJSONObject(index);
            String language = item.getString("language");
            String text = item.getString("text");
            String dictionaryType = item.getString("dictionaryType");
            String checkStatus = item.getString("checkStatus");
            // Only the exact value "nickname" selects NICKNAME, and anything else gives COMMON;
            // "valid" and "invalid" map to their statuses, and any other status, such as
            // "pending", becomes UNCHECKED.
            words.add(new ProfanityWord(language, text, Intrinsics.areEqual(dictionaryType, "nickname") ? ProfanityWord.ProfanityDictionaryType.NICKNAME : ProfanityWord.ProfanityDictionaryType.COMMON, Intrinsics.areEqual(checkStatus, "valid") ? ProfanityWord.ProfanityCheckStatus.VALID : (Intrinsics.areEqual(checkStatus, "invalid") ? ProfanityWord.ProfanityCheckStatus.INVALID : ProfanityWord.ProfanityCheckStatus.UNCHECKED)));
        }

        // Forwards the retrieval result and error to the native side as strings.
        final class RetrieveCallback extends Lambda implements Function2 {
            public RetrieveCallback() {
                super(2);
            }

            @Override
            public final Object invoke(Object first, Object second) {
                List result = (List) first;
                NPFError error = (NPFError) second;
                Object converted;
                String resultText;
                // A null result list and a conversion that yields null both send a null result
                // string.
                if (result != null && (converted = JsonConverter.convertList(result)) != null) {
                    resultText = converted.toString();
                } else {
                    resultText = null;
                }
                String errorText = error != null ? JsonConverter.convertError(error).toString() : null;
                // nativeObject and nativeCallback are captured from execute's parameters.
                ProtobufTestServiceMultiEchoLegacyEventHandler.onRetrieveCallback(nativeObject, nativeCallback, resultText, errorText);
                return Unit.INSTANCE;
            }
        }
        retriever.retrieve(words, new RetrieveCallback());
    }

    private static final native void onRetrieveCallback(long nativeObject, long nativeCallback, String result, String error);
}
