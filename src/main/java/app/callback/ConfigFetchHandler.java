/*
 * Handles the outcome of fetching an i_2 value for a user and reports it to the stored
 * two-argument callback as either the value with a null error or a null value with an error. Error
 * code 0 is passed through unchanged, code 500 starts one more fetch through j_2.a when retries
 * are allowed and none has happened yet, and any other code becomes an unknown 9999 error. A
 * non-null value must also pass k.a. If it does, it is handed to the service, then an m_2 for the
 * user is passed to j_2.a, and only then is the value delivered.
 */
package app.callback;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.i_2;
import com.jaldavan.npf.sdk.core.j_2;
import com.jaldavan.npf.sdk.core.k;
import com.jaldavan.npf.sdk.core.m_2;
import com.jaldavan.npf.sdk.user.BaaSUser;

import kotlin.Unit;

public final class ConfigFetchHandler extends Bb.o_2 implements Ab.p_2 {
    public final Ab.p_2 callback;
    public final boolean allowRetry;
    public final boolean retried;
    public final j_2 service;
    public final BaaSUser user;

    public ConfigFetchHandler(j_2 p, BaaSUser u, Ab.p_2 c, boolean a, boolean r) {
        super(2);
        this.callback = c;
        this.allowRetry = a;
        this.retried = r;
        this.service = p;
        this.user = u;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        i_2 token = (i_2) p1;
        NPFError error = (NPFError) p2;
        if (error != null) {
            switch (error.getErrorCode()) {
                case 0:
                    callback.invoke(null, error);
                    break;
                case 500:
                    // Retry once before reporting the resettable id as unavailable
                    if (allowRetry && !retried) {
                        // The final true is passed on in place of retried, so a handler built from
                        // these arguments would report 6500 on another 500 instead of retrying
                        // again.
                        j_2.a(service, user, callback, allowRetry, true);
                    } else {
                        callback.invoke(null,
                                j_2.a(service).create_Analytics_UnavailableResettableId_6500(error.getErrorMessage()));
                    }
                    break;
                default:
                    callback.invoke(null, j_2.a(service).create_UnknownError_9999(error.getErrorMessage()));
            }
        } else if (token != null && k.a(token)) {
            service.a(token);
            j_2.a(service, new m_2(user));
            callback.invoke(token, null);
        } else {
            // A null value, or one rejected by k.a, without any error is reported as an unknown
            // error with the message "Invalid config".
            callback.invoke(null, j_2.a(service).create_UnknownError_9999("Invalid config"));
        }
        // Every path returns Unit.a, so results reach the caller only through the callback.
        return Unit.a;
    }
}
