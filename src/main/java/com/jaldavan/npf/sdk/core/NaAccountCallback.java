/*
 * Wraps a caller's (account, error) callback for a Nintendo Account request and keeps stored
 * tokens and cached account data in step with the outcome before forwarding it. A 409
 * mismatched-user error is reported and replaced by a fixed-message error. Auth errors wipe the
 * stored credentials and the cache. On success the results are stored only when a token was
 * supplied.
 */
package com.jaldavan.npf.sdk.core;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.user.NintendoAccount;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NaAccountCallback extends Lambda implements Function2 {
    public final MatrixUtil session;
    public final Function2 callback;
    public final NintendoAccount account;
    /**
     * Only whether this is null matters here: it decides whether a successful response is written
     * to storage and cache.
     */
    public final String token;

    public NaAccountCallback(Function2 callback, MatrixUtil session, NintendoAccount account, String token) {
        super(2);
        this.session = session;
        this.callback = callback;
        this.account = account;
        this.token = token;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        NintendoAccount responesAccount = (NintendoAccount) o;
        NPFError error = (NPFError) o1;
        if (error != null) {
            // Mismatched Nintendo Account user error
            if (error.getErrorCode() == 409 && error.getErrorType() == NPFError.ErrorType.MISMATCHED_NA_USER) {
                NPFError mismatchError = new NPFError(
                        NPFError.ErrorType.MISMATCHED_NA_USER,
                        -1,
                        "Linked Nintendo Account is different from session token's Nintendo Account.");
                MatrixUtil.getErrorReporter(session).report("naauth_error", "NAAuth#MismatchedNintendoAccountUser", mismatchError);
                callback.invoke(null, mismatchError);
                return Unit.INSTANCE;
            }

            // Invalid token, EULA update or invalid user error: drop the stored credentials
            if (NPFErrorChecks.isAuthError(error)) {
                // Both tokens and this account's cache are cleared so the rejected credentials are
                // not reused, and the error is still forwarded below.
                MatrixUtil.getStorage(session).setSessionToken(null);
                MatrixUtil.getStorage(session).setIdToken(null);
                NaCachedData.clear(account);
            }
            callback.invoke(null, error);
        } else {
            // Without a token the response is only passed on. With a token and a null response
            // account, both stored tokens become null.
            if (token != null) {
                MatrixUtil.getStorage(session).setSessionToken(responesAccount != null ? responesAccount.sessionToken : null);
                MatrixUtil.getStorage(session).setIdToken(responesAccount != null ? responesAccount.getIdToken() : null);
                NaCachedData.set(account, responesAccount);
            }
            callback.invoke(responesAccount, null);
        }
        return Unit.INSTANCE;
    }
}
