/*
 * Adds a single Unhide text button to a column menu; a click runs the caller's unhide callback and
 * then collapses the menu through the shared expanded flag.
 */
package app.calendar4

import com.jaldavan.aquavast.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

@Composable
internal fun ColumnScope.HiddenEventsMenuContent(
    onUnhideRequested: () -> Unit,
    isMenuExpanded: MutableState<Boolean>,
) {
    // Keyed on both inputs so the click lambda is rebuilt when either of them changes.
    val onCloseMenuRequested = remember(onUnhideRequested, isMenuExpanded) {
        {
            onUnhideRequested()
            isMenuExpanded.value = false
        }
    }
    TextButton(
        onClick = onCloseMenuRequested,
        enabled = true
    ) {
        Text(stringResource(R.string.unhide))
    }
}
