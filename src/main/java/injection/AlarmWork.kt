package injection

import android.content.BroadcastReceiver
import app.crashlytics.Crashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * Runs an alarm receiver's work off the main thread and keeps the broadcast alive until it ends.
 * A failure is reported to crashlytics; the broadcast is finished either way.
 */
fun launchAlarmWork(
    receiver: BroadcastReceiver,
    crashlytics: Crashlytics,
    block: suspend CoroutineScope.() -> Unit,
) {
    val pendingResult = receiver.goAsync()
    CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            crashlytics.recordException(e)
        } finally {
            pendingResult?.finish()
        }
    }
}
