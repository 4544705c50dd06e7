/*
 * Contract for a suspending handler given a context, glanceId and parameters.
 */
package app.widget.remote

import Z1.f_2
import a2.d_2
import android.content.Context

interface ActionCallback {
    suspend fun onAction(
        context: Context,
        glanceId: d_2,
        parameters: f_2,
    )
}
