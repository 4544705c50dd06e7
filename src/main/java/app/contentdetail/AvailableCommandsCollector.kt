/*
 * Feeds the Boolean result of a(1) on a MediaController into a ProducerScope. collect sends the
 * current value, passes a forwarding listener to e0, then suspends until the channel closes and
 * passes that same listener to b0.
 */
package app.contentdetail

import androidx.media3.session.MediaController
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import v2.E_2

class AvailableCommandsCollector {
    internal class AvailableCommandsListener(private val collector: ProducerScope<Boolean>) : E_2.c_2 {
        override fun u0(availableCommands: E_2.a_2) {
            // trySend never suspends, so if the channel is full or closed, the value is dropped
            // rather than thrown.
            collector.trySend(availableCommands.a(1))
        }
    }

    private class RemoveCommandsListenerAction(private val player: MediaController, private val listener: AvailableCommandsListener) : () -> Unit {
        override fun invoke() {
            player.b0(listener)
        }
    }

    internal suspend fun collect(collector: ProducerScope<Boolean>, player: MediaController) {
        collector.trySend(player.o().a(1))
        val listener = AvailableCommandsListener(collector = collector)
        player.e0(listener)
        // awaitClose suspends until the channel is closed or the coroutine is cancelled, and then
        // runs the action, so b0 receives the same instance that e0 got.
        collector.awaitClose(RemoveCommandsListenerAction(player, listener))
    }
}
