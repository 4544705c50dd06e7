/*
 * Implements a two-argument function whose kind picks its job. Kinds 0 to 3 run a wrapped
 * composable lambda with the given composer. Every other kind copies a nullable flag and a trim
 * level into fields of the p_2 payload.
 */
package app.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import com.bugsnag.android.BreadcrumbType
import java.util.Collections

class ContentLambda(
    private val kind: Int,
    private val payload: Any?
) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0, 1, 2, 3 -> {
                // Forwards to the wrapped composable content unless the group can be skipped
                val composer = first as Composer
                // Skips only when the low two bits of the flags equal 2, as with 6, and the
                // composer is skipping.
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (payload as ComposableLambda).invoke(composer, 0)
                }
                return Unit
            }

            else -> {
                val isLowMemory = first as Boolean?
                val trimLevel = second as Int?
                val client = payload as com.bugsnag.android.p_2
                // Both null and false store false.
                client.m.g = true == isLowMemory
                val state = client.m
                // An unchanged trim level skips client.a, but a change to or from null still
                // counts as a change.
                if (state.h != trimLevel) {
                    state.h = trimLevel
                    client.a(
                        BreadcrumbType.STATE,
                        "Trim Memory",
                        Collections.singletonMap("trimLevel", state.c())
                    )
                }
                state.b()
                return null
            }
        }
    }
}
