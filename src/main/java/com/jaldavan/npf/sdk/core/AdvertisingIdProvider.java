/*
 * Wraps one read of an advertising identifier in a Kotlin suspend lambda, which is handed to
 * y2.b_2.s together with the injected dispatcher and the caller's continuation. Each run of the
 * lambda first asks applicationProvider for a Context. It then uses double-checked locking to
 * create two process-wide objects, N5.a_2 and N5.d_2, if they do not exist yet. It times the call
 * to client.e() with SystemClock.elapsedRealtime and reports the outcome to the N5.d_2 object: 0
 * on success, or an error code on failure. Finally it returns field a of the result, or rethrows
 * the original error.
 */
package com.jaldavan.npf.sdk.core;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class AdvertisingIdProvider {
    /**
     * Invoked on every run, but the Context it returns is only used when a shared object still has
     * to be created.
     */
    public final Function0<Context> applicationProvider;
    /**
     * Passed along with the lambda to y2.b_2.s; the one-argument constructor sets it to
     * Dispatchers.getIO().
     */
    public final CoroutineDispatcher ioDispatcher;

    public AdvertisingIdProvider(Function0<Context> applicationProvider) {
        // Mask 2 has bit 1 set, so the synthetic constructor replaces the null dispatcher with
        // Dispatchers.getIO().
        this(applicationProvider, null, 2, null);
    }

    public final Object getAdvertisingIdInfo(Continuation<? super String> continuation) {
        // Reads the advertising id on the io dispatcher
        final class FetchAdvertisingId extends SuspendLambda implements Function2 {
            public FetchAdvertisingId(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new FetchAdvertisingId(completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                // Builds a fresh instance through create and runs its body at once, with Unit as
                // the resumed value.
                return ((FetchAdvertisingId) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the value resumed into the lambda is a failure result, before any
                // work starts.
                ResultKt.throwOnFailure(result);
                Context context = AdvertisingIdProvider.this.applicationProvider.invoke();
                // Shared client instance, created once under its lock
                N5.a_2 client = N5.a_2.i;
                if (client == null) {
                    Object clientLock = N5.a_2.h;
                    synchronized (clientLock) {
                        client = N5.a_2.i;
                        if (client == null) {
                            Log.d("AdvertisingIdClient", "Creating AdvertisingIdClient");
                            client = new N5.a_2(context);
                            N5.a_2.i = client;
                        }
                    }
                }
                Log.d("AdvertisingIdClient", "AdvertisingIdClient already created.");
                // Same double-checked pattern as above: the static field is read again after the
                // lock is taken, so two threads racing here build only one instance.
                if (N5.d_2.c == null) {
                    Object reporterLock = N5.d_2.d;
                    synchronized (reporterLock) {
                        if (N5.d_2.c == null) {
                            N5.d_2.c = new N5.d_2(context);
                        }
                    }
                }
                N5.d_2 reporter = N5.d_2.c;
                // The start time comes from the monotonic clock, so changes to the wall clock do
                // not skew the measured duration; wall-clock time is passed separately.
                long startTime = SystemClock.elapsedRealtime();
                N5.a_2.a_3 info;
                try {
                    info = client.e();
                    long elapsed = SystemClock.elapsedRealtime() - startTime;
                    N5.a_2.d(info, elapsed, null);
                    long currentTimeMillis = System.currentTimeMillis();
                    reporter.a(0, (int) (SystemClock.elapsedRealtime() - startTime), startTime, currentTimeMillis);
                    Log.i("AdvertisingIdClient", "GetInfoInternal elapse " + elapsed + "ms");
                } catch (Throwable e) {
                    N5.a_2.d(null, -1L, e);
                    // IOException gives 1, Q5.g_2 gives 9, IllegalStateException gives 8 and
                    // anything else gives -1, while success reports 0; the checks run in that
                    // order, so the first matching type wins.
                    int errorCode = !(e instanceof IOException)
                            ? !(e instanceof Q5.g_2) ? e instanceof IllegalStateException ? 8 : -1 : 9 : 1;
                    long currentTimeMillis = System.currentTimeMillis();
                    reporter.a(errorCode, (int) (SystemClock.elapsedRealtime() - startTime), startTime,
                            currentTimeMillis);
                    // The original throwable propagates after it is reported, so the caller sees
                    // the real failure instead of a missing id.
                    throw e;
                }
                // Reached only when no exception was thrown, so info has been assigned.
                return info.a;
            }
        }
        return y2.b_2.s(this.ioDispatcher, new FetchAdvertisingId(null), continuation);
    }

    public AdvertisingIdProvider(Function0<Context> applicationProvider, CoroutineDispatcher ioDispatcher) {
        Intrinsics.checkNotNullParameter(applicationProvider, "applicationProvider");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        this.applicationProvider = applicationProvider;
        this.ioDispatcher = ioDispatcher;
    }

    public /* synthetic */ AdvertisingIdProvider(Function0 function0, CoroutineDispatcher coroutineDispatcher, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(function0, (i & 2) != 0 ? Dispatchers.getIO() : coroutineDispatcher);
    }
}
