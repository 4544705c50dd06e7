/*
 * Zero-argument callback that, on each invocation, starts a coroutine in the stored scope that
 * loads from the selector repository with the stored limit, then returns Unit.
 */
package app.bootstrap;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import data.SelectorRepository;
import helpers.RememberSaveableHelper;
import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final SelectorRepository repository;
    public final int limit;

    public LaunchAction(CoroutineScope scope, SelectorRepository repository, int limit) {
        this.scope = scope;
        this.repository = repository;
        this.limit = limit;
    }

    @Override
    public Object invoke() {
        return run();
    }

    public Object run() {
        // A new coroutine object is built on every call, so repeated invocations start independent
        // loads rather than reusing one.
        SelectorLoadCoroutine coroutine = new SelectorLoadCoroutine(repository, limit, null);
        // Mask 3 leaves the context and start arguments at their defaults.
        RememberSaveableHelper.launch(scope, null, null, coroutine, 3);
        // Unit is the value a Kotlin no-result Function0 hands back.
        return Unit.INSTANCE;
    }
}
