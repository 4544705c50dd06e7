/*
 * Holds a caller-supplied ExecutorService next to a new, empty ArrayBackedMap.
 */
package messaging;

import java.util.concurrent.ExecutorService;

import util.collect.ArrayBackedMap;

public final class TaskDispatcher {
    public final ArrayBackedMap taskSource = new ArrayBackedMap();
    public final ExecutorService executor;

    public TaskDispatcher(ExecutorService executorService) {
        this.executor = executorService;
    }
}
