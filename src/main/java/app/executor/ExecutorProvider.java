/*
 * Contract for getting callbacks and an executor. By default, asScheduler builds a new dispatcher
 * from getExecutor() on each call, and execute2 hands a Runnable to that executor.
 */
package app.executor;

import A4.p_2;

import kotlinx.coroutines.CoroutineDispatcher;

import w4.k;

public interface ExecutorProvider {
    Callbacks getCallbacks();

    k getExecutor();

    default CoroutineDispatcher asScheduler() {
        return p_2.s(getExecutor());
    }

    default void execute2(Runnable runnable) {
        getExecutor().execute(runnable);
    }

}
