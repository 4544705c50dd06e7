/*
 * Sends a JSON array of events for a user and reports the outcome through a callback.
 */
package com.jaldavan.npf.sdk.core;

import com.jaldavan.npf.sdk.user.BaaSUser;

import org.json.JSONArray;

public interface EventSender {
   void send(BaaSUser user, JSONArray events, EventCallback callback);
}
