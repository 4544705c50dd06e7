/*
 * Adapts a BaaS authorization callback into a two-argument Kotlin function, so code that reports a
 * user/error pair can reach it.
 */
package app.account;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.user.BaaSUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AuthorizationCallbackAdapter extends Lambda implements Function2 {
    public final BaaSUser.AuthorizationCallback callback;

    public AuthorizationCallbackAdapter(BaaSUser.AuthorizationCallback authorizationCallback) {
        // Arity 2 matches the two arguments invoke takes.
        super(2);
        this.callback = authorizationCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments are cast in order, user then error. A wrong type throws ClassCastException,
        // and nulls pass through to onComplete unchanged.
        this.callback.onComplete((BaaSUser) obj, (NPFError) obj2);
        return Unit.INSTANCE;
    }

}
