/*
 * Immutable holder for the SDK's build settings: the service host, client id, optional basic-auth
 * credentials, sandbox market, two timeouts and flags for logging, purchase mocking, HTTP use and
 * advertising or analytics id use. All thirteen instance fields are set once in the constructor
 * and exposed through getters. equals, hashCode and toString each cover the same thirteen fields
 * in constructor order. Any new field must be added to all three, so that equal objects keep
 * hashing alike. isSandbox is derived from baasHost rather than stored.
 */
package com.jaldavan.npf.sdk.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BuildConfiguration {
    /**
     * The companion has no members and only gives the type a static companion reference.
     */
    public static final Companion Companion = new Companion(null);
    public final String baasHost;
    public final String basicAuthPass;
    public final String basicAuthUser;
    public final String clientId;
    public final String marketForSandbox;
    public final int readTimeout;
    public final int requestTimeout;
    public final boolean isPrintLog;
    public final boolean isDebugLog;
    public final boolean isPurchaseMock;
    public final boolean isUsingHttp;
    public final boolean isDisabledUsingGoogleAdvertisingId;
    public final boolean isDisabledUsingDeviceAnalyticsId;

    /**
     * Only baasHost and clientId are null-checked, and they throw at once if null. basicAuthUser,
     * basicAuthPass and marketForSandbox may be null, which equals, hashCode and toString all
     * tolerate. The timeouts are stored as given, with no range check.
     */
    public BuildConfiguration(String baasHost, boolean isPrintLog, boolean isDebugLog, String clientId, String basicAuthUser, String basicAuthPass, boolean isPurchaseMock, String marketForSandbox, boolean isUsingHttp, int readTimeout, int requestTimeout, boolean isDisabledUsingGoogleAdvertisingId, boolean isDisabledUsingDeviceAnalyticsId) {
        Intrinsics.checkNotNullParameter(baasHost, "baasHost");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        this.baasHost = baasHost;
        this.isPrintLog = isPrintLog;
        this.isDebugLog = isDebugLog;
        this.clientId = clientId;
        this.basicAuthUser = basicAuthUser;
        this.basicAuthPass = basicAuthPass;
        this.isPurchaseMock = isPurchaseMock;
        this.marketForSandbox = marketForSandbox;
        this.isUsingHttp = isUsingHttp;
        this.readTimeout = readTimeout;
        this.requestTimeout = requestTimeout;
        this.isDisabledUsingGoogleAdvertisingId = isDisabledUsingGoogleAdvertisingId;
        this.isDisabledUsingDeviceAnalyticsId = isDisabledUsingDeviceAnalyticsId;
    }

    public final String getBaasHost() {
        return this.baasHost;
    }

    public final String getBasicAuthPass() {
        return this.basicAuthPass;
    }

    public final String getBasicAuthUser() {
        return this.basicAuthUser;
    }

    public final String getClientId() {
        return this.clientId;
    }

    public final String getMarketForSandbox() {
        return this.marketForSandbox;
    }

    public final int getReadTimeout() {
        return this.readTimeout;
    }

    public final int getRequestTimeout() {
        return this.requestTimeout;
    }

    public final boolean isDebugLog() {
        return this.isDebugLog;
    }

    public final boolean isDisabledUsingDeviceAnalyticsId() {
        return this.isDisabledUsingDeviceAnalyticsId;
    }

    public final boolean isDisabledUsingGoogleAdvertisingId() {
        return this.isDisabledUsingGoogleAdvertisingId;
    }

    public final boolean isPrintLog() {
        return this.isPrintLog;
    }

    public final boolean isPurchaseMock() {
        return this.isPurchaseMock;
    }

    public final boolean isSandbox() {
        // Computed from baasHost alone with the "-sb" marker and not stored, so it takes no part
        // in equals, hashCode or toString.
        return Jb.u_2.m0(this.baasHost, "-sb", false);
    }

    public final boolean isUsingHttp() {
        return this.isUsingHttp;
    }

    /**
     * Fields appear in constructor-parameter order, which differs from their declaration order.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BuildConfiguration(baasHost=");
        sb.append(this.baasHost);
        sb.append(", isPrintLog=");
        sb.append(this.isPrintLog);
        sb.append(", isDebugLog=");
        sb.append(this.isDebugLog);
        sb.append(", clientId=");
        sb.append(this.clientId);
        sb.append(", basicAuthUser=");
        sb.append(this.basicAuthUser);
        sb.append(", basicAuthPass=");
        sb.append(this.basicAuthPass);
        sb.append(", isPurchaseMock=");
        sb.append(this.isPurchaseMock);
        sb.append(", marketForSandbox=");
        sb.append(this.marketForSandbox);
        sb.append(", isUsingHttp=");
        sb.append(this.isUsingHttp);
        sb.append(", readTimeout=");
        sb.append(this.readTimeout);
        sb.append(", requestTimeout=");
        sb.append(this.requestTimeout);
        sb.append(", isDisabledUsingGoogleAdvertisingId=");
        sb.append(this.isDisabledUsingGoogleAdvertisingId);
        sb.append(", isDisabledUsingDeviceAnalyticsId=");
        sb.append(this.isDisabledUsingDeviceAnalyticsId);
        sb.append(')');
        return sb.toString();
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in constructor order, counting booleans as 1 or 0
        // and null strings as 0, and int overflow wraps. Flipping only isPrintLog from false to
        // true shifts the hash by 31^11 (mod 2^32), because eleven more fields are folded after
        // it.
        return (((((((((((this.baasHost.hashCode() * 31
                + (this.isPrintLog ? 1 : 0)) * 31
                + (this.isDebugLog ? 1 : 0)) * 31
                + this.clientId.hashCode()) * 31
                + (this.basicAuthUser == null ? 0 : this.basicAuthUser.hashCode())) * 31
                + (this.basicAuthPass == null ? 0 : this.basicAuthPass.hashCode())) * 31
                + (this.isPurchaseMock ? 1 : 0)) * 31
                + (this.marketForSandbox != null ? this.marketForSandbox.hashCode() : 0)) * 31
                + (this.isUsingHttp ? 1 : 0)) * 31
                + this.readTimeout) * 31
                + this.requestTimeout) * 31
                + (this.isDisabledUsingGoogleAdvertisingId ? 1 : 0)) * 31
                + (this.isDisabledUsingDeviceAnalyticsId ? 1 : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BuildConfiguration)) {
            return false;
        }
        BuildConfiguration that = (BuildConfiguration) other;
        // Nullable strings are compared with Intrinsics.areEqual, which treats two nulls as equal,
        // and primitives with ==; any pair equal here also yields the same hashCode.
        return Intrinsics.areEqual(this.baasHost, that.baasHost) && this.isPrintLog == that.isPrintLog && this.isDebugLog == that.isDebugLog && Intrinsics.areEqual(this.clientId, that.clientId) && Intrinsics.areEqual(this.basicAuthUser, that.basicAuthUser) && Intrinsics.areEqual(this.basicAuthPass, that.basicAuthPass) && this.isPurchaseMock == that.isPurchaseMock && Intrinsics.areEqual(this.marketForSandbox, that.marketForSandbox) && this.isUsingHttp == that.isUsingHttp && this.readTimeout == that.readTimeout && this.requestTimeout == that.requestTimeout && this.isDisabledUsingGoogleAdvertisingId == that.isDisabledUsingGoogleAdvertisingId && this.isDisabledUsingDeviceAnalyticsId == that.isDisabledUsingDeviceAnalyticsId;
    }

    public static final class Companion {
        /**
         * Only delegates to the no-argument constructor and ignores the marker, which lets the
         * static field be built with a null argument.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
