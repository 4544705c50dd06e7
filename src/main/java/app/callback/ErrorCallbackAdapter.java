/*
 * Forwards a completion error to a wrapped one-argument callback. The mode field picks a branch,
 * but both branches pass the error on unchanged, and the non-zero branch first reads
 * SubscriptionApi.Companion.
 */
package app.callback;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.g1_2;
import com.jaldavan.npf.sdk.infrastructure.api.SubscriptionApi;

public final class ErrorCallbackAdapter implements g1_2 {
    public final int mode;
    public final Ab.l_2 callback;

    public ErrorCallbackAdapter(int mode, Ab.l_2 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onComplete(NPFError error) {
        switch (mode) {
            case 0:
                callback.invoke(error);
                return;
            default:
                SubscriptionApi.a_2 companion = SubscriptionApi.Companion;
                callback.invoke(error);
                return;
        }
    }
}
