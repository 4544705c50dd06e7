/*
 * Turns a one-argument error callback into the result of a suspended coroutine. A non-null
 * NPFError resumes the caller with a failure wrapping it in NPFException, and null resumes it
 * normally with Unit.
 */
package com.jaldavan.npf.sdk.core;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.NPFException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorResultHandler extends Lambda implements Function1 {
    public final Continuation continuation;

    public ErrorResultHandler(Continuation continuation) {
        super(1);
        this.continuation = continuation;
    }

    public final void onResult(NPFError error) {
        if (error != null) {
            continuation.resumeWith(ResultKt.createFailure(new NPFException(error)));
        } else {
            continuation.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be an NPFError or null, otherwise the cast throws ClassCastException
        // before the continuation is touched.
        onResult((NPFError) o);
        return Unit.INSTANCE;
    }
}
