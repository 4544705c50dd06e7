/*
 * Holds an observable float padding that starts at 12.
 */
package app.list

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

class DpHolder {
    val padding: MutableFloatState = mutableFloatStateOf(12f)
}
