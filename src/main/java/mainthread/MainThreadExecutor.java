/*
 * Sends each submitted Runnable either to a wrapped ExecutorService or to a handler bound to the
 * main Looper, chosen once by the constructor that built the instance.
 */
package mainthread;

import app.cache.Adapter;

import handler.MainLooperHandler;

import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class MainThreadExecutor implements Executor {
    public final int mode;
    public final Object target;

    public MainThreadExecutor() {
        this.mode = 1;
        MainLooperHandler handler = new MainLooperHandler(Looper.getMainLooper());
        Looper.getMainLooper();
        this.target = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        // Mode 0 is set only by the two-argument constructor; any other mode posts to the
        // main-Looper handler.
        switch (mode) {
            case 0:
                ((ExecutorService) target).execute(runnable);
                return;
            default:
                ((MainLooperHandler) target).post(runnable);
                return;
        }
    }

    public MainThreadExecutor(ExecutorService executorService, Adapter adapter) {
        this.mode = 0;
        this.target = executorService;
    }
}
