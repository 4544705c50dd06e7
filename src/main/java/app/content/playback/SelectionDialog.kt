/*
 * Shows a dialog for choosing a FavoriteIp. The pending choice lives in dialog-local state, and
 * the list rows edit it. Only the confirm button hands it to onConfirm, while dismiss discards it.
 */
package app.content.playback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.nintendo.model.FavoriteIp
import app.ui.components.DialogButtons
import app.ui.dialog.SelectionListDialog

@Composable
fun FavoriteIpSelectionDialog(
  selected: FavoriteIp?,
  onConfirm: (FavoriteIp?) -> Unit,
  onDismiss: () -> Unit,
) {
  // Seeded from selected only once and saved across recreation, so later changes to selected do
  // not reset a choice in progress.
  val selection = rememberSaveable { mutableStateOf(selected) }
  val listState = rememberLazyListState()
  SelectionListDialog(
    listState,
    onDismiss,
    {
      DialogButtons(
        confirmText = stringResource(2131820667),
        onConfirm = { onConfirm(selection.value) },
        onDismiss = onDismiss,
        modifier = Modifier.width(180.dp).padding(top = 22.dp, bottom = 24.dp),
      )
    },
    FavoriteIpDialogParts.title,
  ) {
    // weight with fill = false lets the list shrink to fit its rows while capping it at the space
    // left in the dialog.
    LazyColumn(
      modifier = Modifier.weight(1f, fill = false),
      state = listState,
      contentPadding = PaddingValues(vertical = 16.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      item { LoadingButtonItem(selection) }
    }
  }
}
