/*
 * Supplies an executor, a callbacks object and a dispatcher. All three are built once in the
 * constructor and returned by the getters. Unlike the interface default, asScheduler returns the
 * same cached dispatcher on every call.
 */
package app.executor;

import A4.p_2;

import kotlinx.coroutines.CoroutineDispatcher;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

import w4.k;

public final class DefaultExecutorProvider implements ExecutorProvider {
    public final k executor;
    public final Handler mainHandler;
    public final Callbacks callbacks;
    public final CoroutineDispatcher scheduler;

    public DefaultExecutorProvider(ExecutorService executorService) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Callbacks receives this before executor and scheduler are assigned, so its constructor
        // sees both as null; scheduler must follow executor because it is built from it.
        this.callbacks = new Callbacks(this);
        this.executor = new k(executorService);
        this.scheduler = p_2.s(this.executor);
    }

    @Override
    public k getExecutor() {
        return this.executor;
    }

    @Override
    public Callbacks getCallbacks() {
        return this.callbacks;
    }


    @Override
    public CoroutineDispatcher asScheduler() {
        return this.scheduler;
    }

}
