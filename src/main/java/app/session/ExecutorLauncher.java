/*
 * Reuses two untyped fields for three callbacks: notifying a controller only while the state
 * holder's current core is live, running a function on an executor service to complete a future,
 * and passing load details to a SessionTarget. In the future path the same AtomicBoolean goes both
 * to the listener on the future and to the submitted task, linking the two.
 */
package app.session;

import common.ListenerRegistry.Action;
import com.google.android.gms.tasks.Task;

import executors.InlineExecutor;

import futures.FutureAdapter;
import futures.ResultFuture;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import loading.LoadDetails;

import mediasession.FlagRunnable;
import mediasession.GuardedInvocation;
import mediasession.RefreshStateHolder;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSession;

public final class ExecutorLauncher implements Action, Task, FutureAdapter.Resolver {
    public final Object executor;
    public final Object callback;

    public ExecutorLauncher(Object executor, Object callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public ExecutorLauncher(ExecutorService executor, Function0 work) {
        this.executor = executor;
        this.callback = (Lambda) work;
    }

    @Override
    public void accept(Object sink) {
        RefreshStateHolder holder = (RefreshStateHolder) this.executor;
        MediaSessionImpl core = holder.currentCore.get();
        // Nothing is sent when no core is attached or the core has been released.
        if (core != null && !core.isReleased()) {
            core.notifyController((MediaSession.Controller) this.callback, false);
        }
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        AtomicBoolean cancelled = new AtomicBoolean(false);
        FlagRunnable onCancel = new FlagRunnable(3, cancelled);
        InlineExecutor inline = InlineExecutor.INSTANCE;
        ResultFuture future = completer.future;
        // Without a future no listener is attached, but the task is still submitted.
        if (future != null) {
            future.addListener(onCancel, inline);
        }

        GuardedInvocation task = new GuardedInvocation(cancelled, completer, (Function0) this.callback);
        ((ExecutorService) this.executor).execute(task);
        return Unit.INSTANCE;
    }

    @Override
    public void invoke(Object target) {
        ((SessionTarget) target).notifyLoadDetails((SessionTarget.Callback) this.executor, (LoadDetails) this.callback);
    }
}
