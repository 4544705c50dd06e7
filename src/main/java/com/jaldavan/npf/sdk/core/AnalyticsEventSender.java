/*
 * Sends batches of analytics events and fetches the analytics configuration through HttpClient,
 * adding headers built from the user's access token to each request.
 */
package com.jaldavan.npf.sdk.core;

import com.jaldavan.npf.sdk.user.BaaSUser;

import http.HttpClient;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;

public class AnalyticsEventSender implements AnalyticsSender {
    public final HttpClient client;

    public AnalyticsEventSender(HttpClient httpClient) {
        this.client = httpClient;
    }

    @Override // com.jaldavan.npf.sdk.core.AnalyticsSender
    public void sendEvents(BaaSUser user, JSONArray events, SendEventCallback callback) {
        // The pattern has no format specifiers, so String.format returns the literal path
        // unchanged.
        String path = String.format(Locale.US, "/bigdata/v1/analytics/events", new Object[0]);
        // Authorization headers go in first and encoding headers second, so a key present in both
        // ends up with the encoding value.
        Map<String, String> headers = new HashMap<>();
        headers.putAll(AnimationViewModel.authorizationHeaders(user.getAccessToken()));
        headers.putAll(AnimationViewModel.contentEncodingHeaders("gzip"));
        // The byte body comes from MovieSectionStatus.serialize and is sent with the gzip encoding
        // declared in the headers.
        byte[] compressedData = MovieSectionStatus.serialize(events);
        this.client.post(path, headers, null, compressedData, "application/json", true, callback);
    }

    @Override // com.jaldavan.npf.sdk.core.AnalyticsSender
    public void fetchConfig(BaaSUser user, ConfigCallback callback) {
        String path = String.format(Locale.US, "/bigdata/v1/analytics/events/config", new Object[0]);
        Map<String, String> headers = AnimationViewModel.authorizationHeaders(user.getAccessToken());
        this.client.get(path, headers, null, callback);
    }
}
