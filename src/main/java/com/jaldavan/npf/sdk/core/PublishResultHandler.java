/*
 * Turns a (result, error) callback into the outcome of a suspended coroutine. An error resumes the
 * caller with NPFException, a non-null result resumes it with that value, and anything else fails
 * it.
 */
package com.jaldavan.npf.sdk.core;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.NPFException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PublishResultHandler extends Lambda implements Function2 {
    public final Continuation continuation;

    public PublishResultHandler(Continuation continuation) {
        super(2);
        this.continuation = continuation;
    }

    public final void onResult(Object result, NPFError error) {
        if (error != null) {
            continuation.resumeWith(ResultKt.createFailure(new NPFException(error)));
        } else if (result != null) {
            continuation.resumeWith(result);
        } else {
            // Neither a result nor an error arrived, so the caller is failed with
            // IllegalStateException instead of being resumed with null.
            continuation.resumeWith(ResultKt.createFailure(new IllegalStateException()));
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        onResult(o, (NPFError) o1);
        return Unit.INSTANCE;
    }
}
