package app.base;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine module of the application graph: the dispatcher that repositories and data
 * sources run their disk and network work on.
 */
public final class ModifierExtensions {
    public CoroutineDispatcher provideIoDispatcher() {
        return Dispatchers.getIO();
    }
}
