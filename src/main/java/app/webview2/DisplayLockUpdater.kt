/*
 * Runs as a suspend step: on API 30 or lower it first calls d() on nav's a, then calls e() while
 * QR scanning and a() otherwise; a null nav does nothing.
 */
package app.webview2

import E1.X_2
import android.os.Build
import kotlinx.coroutines.CoroutineScope

internal class DisplayLockUpdater(
    val nav: X_2?,
    val isQrScanning: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            nav?.a?.d()
        }
        when (isQrScanning) {
            true -> nav?.a?.e()
            false -> nav?.a?.a()
        }
    }
}
