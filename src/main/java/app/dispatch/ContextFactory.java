package app.dispatch;

import app.base.ModifierExtensions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provides the graph's IO dispatcher from its coroutine module. Each binding asks for it when it
 * is built.
 */
public final class ContextFactory {
    private ContextFactory() {
    }

    public static CoroutineDispatcher create(ModifierExtensions module) {
        return module.provideIoDispatcher();
    }
}
