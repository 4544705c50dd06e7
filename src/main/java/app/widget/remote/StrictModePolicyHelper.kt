/*
 * Adds permitUnsafeIntentLaunch to a StrictMode VmPolicy builder and returns the builder.
 */
package app.widget.remote

import android.os.StrictMode

object StrictModePolicyHelper {
    fun allowUnsafeIntentLaunch(builder: StrictMode.VmPolicy.Builder): StrictMode.VmPolicy.Builder =
        builder.permitUnsafeIntentLaunch()
}
