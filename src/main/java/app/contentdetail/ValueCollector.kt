/*
 * Passes the window inset padding to saveValue on first composition and again whenever the held
 * value changes, including when it becomes null.
 */
package app.contentdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.ui2.WindowInsetsPaddingPx

@Composable
internal fun ValueCollector(
    valueState: MutableState<WindowInsetsPaddingPx?>,
    saveValue: (WindowInsetsPaddingPx?) -> Unit,
) {
    val value = valueState.value
    LaunchedEffect(key1 = value) {
        saveValue(valueState.value)
    }
}
