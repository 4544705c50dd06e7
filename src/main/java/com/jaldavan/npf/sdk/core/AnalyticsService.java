/*
 * Contract to fetch the analytics config and to send one JSON event per call for a user, each
 * answering through a callback.
 */
package com.jaldavan.npf.sdk.core;

import com.jaldavan.npf.sdk.user.BaaSUser;

import org.json.JSONObject;

public interface AnalyticsService {
    void getConfig(BaaSUser baaSUser, ConfigCallback configCallback);

    void sendEvent(BaaSUser baaSUser, JSONObject jSONObject, SendEventCallback sendEventCallback);
}
