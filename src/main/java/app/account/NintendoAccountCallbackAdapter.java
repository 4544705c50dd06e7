/*
 * Wraps another two-argument function and casts the pair to a Nintendo account and an error before
 * forwarding, so the wrapped function only sees those types.
 */
package app.account;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.user.NintendoAccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NintendoAccountCallbackAdapter extends Lambda implements Function2 {
    public final Function2 callback;

    public NintendoAccountCallbackAdapter(Function2 accountCallback) {
        super(2);
        this.callback = accountCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        this.callback.invoke((NintendoAccount) obj, (NPFError) obj2);
        // Returns Unit whatever the wrapped function returned, discarding its result.
        return Unit.INSTANCE;
    }

}
