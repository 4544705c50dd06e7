package callback

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

/**
 * What app.feed.MultiTaskFunction's kind 6 hands back from a DisposableEffect over a [context]
 * (nothing in the app starts that effect). No file says what its kind 2 set
 * up, so leaving the composition undoes nothing.
 */
class ReceiverDisposable(private val kind: Int, private val context: Context) : DisposableEffectResult {
    override fun dispose() = Unit
}
