/*
 * Shows a dialog asking whether a delete applies to this event or to all events, using two radio
 * options in a scrollable list. The choice starts at THIS_EVENT and is held in saveable state.
 * Tapping an option only updates that local choice, and the value reaches onConfirm only when the
 * dialog's confirm action runs.
 */
package app.calendar.events

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.DeleteScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.ui.components.RadioOptionItem
import app.ui.dialog.SelectionListDialog
import com.jaldavan.aquavast.R

@Composable
fun showSelectionListDialog(
  onConfirm: (DeleteScope) -> Unit,
  onDismiss: () -> Unit,
) {
  // rememberSaveable keeps the chosen scope across recreation, so the radio selection is not reset
  // to THIS_EVENT.
  var selected by rememberSaveable { mutableStateOf(DeleteScope.THIS_EVENT) }
  // The same scroll state goes to SelectionListDialog and to the Column's verticalScroll, so both
  // observe one scroll position.
  val scrollState = rememberScrollState()
  SelectionListDialog(
    scrollState = scrollState,
    onConfirm = { onConfirm(selected) },
    onDismiss = onDismiss,
    title = stringResource(R.string.list_scope_title),
  ) {
    // weight with fill = false lets the column shrink to its content but not grow past the space
    // left in the dialog, so verticalScroll takes over when the options overflow.
    Column(
      modifier = Modifier
        .weight(1f, fill = false)
        .verticalScroll(scrollState)
        .padding(vertical = 10.dp),
      verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
      RadioOptionItem(
        text = stringResource(R.string.list_scope_this),
        selected = selected == DeleteScope.THIS_EVENT,
        onSelected = { selected = DeleteScope.THIS_EVENT },
      )
      RadioOptionItem(
        text = stringResource(R.string.list_scope_all),
        selected = selected == DeleteScope.ALL_EVENTS,
        onSelected = { selected = DeleteScope.ALL_EVENTS },
      )
    }
  }
}
