/*
 * Tears down a feed screen's setup when its effect leaves composition: it unregisters the
 * receiver, removes the lifecycle observer, then calls the player view binder with true.
 */
package app.feed

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import app.favorites.ui.PlayerViewBinder

class ReceiverRegistration(
	private val context: Context,
	private val actionReceiver: ActionReceiver,
	private val lifecycleOwner: LifecycleOwner,
	private val lifecycleObserver: FeedLifecycleObserver,
	private val playerViewBinder: PlayerViewBinder
) : DisposableEffectResult {
	override fun dispose() {
		context.unregisterReceiver(actionReceiver)
		lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
		playerViewBinder(true)
	}
}
