/*
 * Starts the intent's service through Context.startForegroundService, which needs API 26.
 */
package app.widget.remote

import android.content.Context
import android.content.Intent

object ForegroundServiceStarter {
    fun start(context: Context, intent: Intent) {
        context.startForegroundService(intent)
    }
}
