/*
 * The reset happens while holding the receiver's monitor, but the callback runs only after that
 * lock is released.
 */
package app.feed

import app.ui.components.CacheStore

/**
 * 先将 receiver 的计数重置为 0，再执行回调。
 */
class TaskRunnable(
    private val argument: () -> Unit,
    private val receiver: CacheStore,
) : () -> Unit {

    override fun invoke() {
        synchronized(receiver) {
            receiver.generation = 0
        }
        argument()
    }
}
