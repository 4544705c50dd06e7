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
import app.model.ListScope
import app.support.rememberDialogScrollState
import app.support.verticalScrollWithBar
import app.ui.components.RadioOptionItem
import app.calendar.events.SelectionListDialog

@Composable
fun showSelectionListDialog(
  onConfirm: (ListScope) -> Unit,
  onDismiss: () -> Unit,
) {
  // Starts at ListScope.THIS and is kept across recreation by rememberSaveable, so confirm reports
  // the option last tapped.
  var selected by rememberSaveable { mutableStateOf(ListScope.THIS) }
  val scrollState = rememberDialogScrollState()
  // The same scroll state is passed to the dialog and used by the option column below.
  SelectionListDialog(
    scrollState = scrollState,
    onConfirm = { onConfirm(selected) },
    onDismiss = onDismiss,
    title = stringResource(2131820614),
  ) {
    // weight with fill = false lets the options shrink and scroll inside the dialog rather than
    // taking all free height.
    Column(
      modifier = Modifier
        .weight(1f, fill = false)
        .verticalScrollWithBar(scrollState)
        .padding(vertical = 10.dp),
      verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
      RadioOptionItem(
        text = stringResource(2131820613),
        selected = selected == ListScope.THIS,
        onClick = { selected = ListScope.THIS },
      )
      RadioOptionItem(
        text = stringResource(2131820612),
        selected = selected == ListScope.ALL,
        onClick = { selected = ListScope.ALL },
      )
    }
  }
}
