/*
 * Keeps running totals of request and response byte counts in static fields, counting only after
 * enable has been called and logging each new total. Counting cannot be switched off again through
 * this class.
 */
package com.jaldavan.npf.sdk.core;

import logging.Logger;

public abstract class RequestDataCounter {
    public static long requestDataSize;
    public static long responseDataSize;
    public static boolean enabled;

    public static void enable() {
        enabled = true;
    }

    public static long getRequestDataSize() {
        return requestDataSize;
    }

    public static long getResponseDataSize() {
        return responseDataSize;
    }

    public static void addRequestDataSize(long addDataSize) {
        // Calls made before enable are dropped rather than saved, and zero or negative sizes are
        // ignored, so a total never decreases.
        if (enabled && addDataSize > 0L) {
            requestDataSize += addDataSize;
            Logger.log("NPFCommunication", "RequestDataSize: " + requestDataSize);
        }
    }

    public static void addResponseDataSize(long addDataSize) {
        // Same rules as the request counter, kept in a separate total.
        if (enabled && addDataSize > 0L) {
            responseDataSize += addDataSize;
            Logger.log("NPFCommunication", "ResponseDataSize: " + responseDataSize);
        }
    }
}
