/*
 * Extension helpers over AuthSession: one decides whether a session can be used, and the other two
 * return copies with a single field replaced.
 */
package com.jaldavan.npf.sdk.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class TokenStateKt {
    public static final boolean isUsable(AuthSession authSession) {
        Intrinsics.checkNotNullParameter(authSession, "<this>");
        // Expiry is compared in epoch milliseconds, so a session expiring exactly now still
        // passes, while a NONE session fails whatever its expiry.
        if (authSession.getMode() == AuthSession.AuthMode.NONE || authSession.getExpiresAt() < System.currentTimeMillis()) {
            return false;
        }
        if (authSession.getMode() == AuthSession.AuthMode.V2) {
            // V2 sessions are only usable with all three values present
            String token = authSession.getToken();
            if (token == null || token.length() == 0) {
                return false;
            }
            String secret = authSession.getSecret();
            if (secret == null || secret.length() == 0) {
                return false;
            }
            String key = authSession.getKey();
            return !(key == null || key.length() == 0);
        }
        // Modes other than NONE and V2 need only an expiry that has not passed.
        return true;
    }

    public static final AuthSession withAuthMode(AuthSession authSession, AuthSession.AuthMode mode) {
        Intrinsics.checkNotNullParameter(authSession, "<this>");
        Intrinsics.checkNotNullParameter(mode, "mode");
        // Mask 2046 sets every bit except bit 0, so copy$default keeps every current value except
        // the first, mode.
        return AuthSession.copy$default(authSession, mode, 0L, null, false, 0, null, null, null, null, null, null, 2046, null);
    }

    public static final AuthSession withExpiry(AuthSession authSession, long j) {
        Intrinsics.checkNotNullParameter(authSession, "<this>");
        // Mask 2045 leaves only bit 1 clear, so only the expiry time j is replaced.
        return AuthSession.copy$default(authSession, null, j, null, false, 0, null, null, null, null, null, null, 2045, null);
    }
}
