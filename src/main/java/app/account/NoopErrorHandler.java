/*
 * A single-argument function that takes an NPF error and ignores it, for callers that need an
 * error handler but take no action.
 */
package app.account;

import com.jaldavan.npf.sdk.NPFError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoopErrorHandler extends Lambda implements Function1 {
    public static final NoopErrorHandler INSTANCE = new NoopErrorHandler(1);

    @Override
    public final Object invoke(Object obj) {
        // The cast still throws for a non-NPFError argument, while null is accepted.
        NPFError it = (NPFError) obj;
        return Unit.INSTANCE;
    }

    public NoopErrorHandler(int arity) {
        super(arity);
    }

}
