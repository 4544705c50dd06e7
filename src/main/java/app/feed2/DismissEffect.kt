/*
 * Returns a suspend block calling a(true) on the sheet, skipping null.
 */
package app.feed2

import E1.X_2
import kotlinx.coroutines.CoroutineScope

fun DismissEffect(
    sheet: X_2?,
): suspend CoroutineScope.() -> Unit = {
    sheet?.a(true)
}
