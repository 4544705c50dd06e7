package app.ui.dialog

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A dialog body's state: its scroll position, so a body taller than the window scrolls. */
class DialogState(val scrollState: ScrollState)

@Composable
fun rememberDialogState(): DialogState = DialogState(rememberScrollState())

/** The dialog body scrolls with [state]. */
fun Modifier.withDialogState(state: DialogState): Modifier = verticalScroll(state.scrollState)
