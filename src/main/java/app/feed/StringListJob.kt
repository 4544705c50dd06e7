/*
 * Passes the list state's current value to onChange once.
 */
package app.feed

import androidx.compose.runtime.State

fun stringListJob(
    onChange: (List<String>) -> Unit,
    items: State<List<String>>
) {
    onChange(items.value)
}
