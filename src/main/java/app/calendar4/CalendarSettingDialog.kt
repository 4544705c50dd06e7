/*
 * Shows a dialog with one radio item per SelectionOption in declaration order, hiding PLAY_AGAIN
 * unless isPlayAgainAvailable is true. The current choice is held in a MutableState kept by
 * rememberSaveable and is passed to onSelected when the dialog is confirmed. Each item's onClick
 * is built by DispatchAction from the item and that same state.
 */
package app.calendar4

import com.jaldavan.aquavast.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ProviderFunction0
import app.content2.SelectionOption
import app.schedule.DispatchAction
import app.ui.components.RadioOptionItem
import app.support.AppUtils
import app.ui.dialog.SelectionListDialog
import app.ui.scroll.rememberDialogScrollState
import app.ui.scroll.scrollWith

/**
 * Dialog for picking one [SelectionOption]; [SelectionOption.PLAY_AGAIN] is listed only
 * when [isPlayAgainAvailable] is true.
 */
@Composable
fun CalendarSettingDialog(
    isPlayAgainAvailable: Boolean,
    onSelected: (SelectionOption) -> Unit,
    onDismiss: () -> Unit
) {
    // The state is created once by ProviderFunction0(5) and cast to MutableState<SelectionOption>.
    // rememberSaveable keeps it across recompositions, so the chosen item outlives each redraw.
    @Suppress("UNCHECKED_CAST")
    val selectedOption = rememberSaveable { ProviderFunction0(5)() as MutableState<SelectionOption> }
    val scrollState = rememberDialogScrollState()

    // onConfirm reads selectedOption at the moment of confirmation, not when the dialog opened.
    // The scroll state goes both to the dialog and to the column's scrollWith. weight(1f, fill =
    // false) lets the list shrink to its content but no taller than the space the dialog leaves.
    SelectionListDialog(
        scrollState = scrollState,
        onConfirm = { onSelected(selectedOption.value) },
        onDismissRequest = onDismiss,
        title = AppUtils.getString2(R.string.app_build_first_kr),
        content = {
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .scrollWith(scrollState)
                    .padding(vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                SelectionOption.entries.forEach { item ->
                    if (item == SelectionOption.PLAY_AGAIN && !isPlayAgainAvailable) {
                        // A return to the forEach label skips only this entry, like continue.
                        return@forEach
                    }
                    // isSelected compares each entry with the held value, so at most one item
                    // shows as selected.
                    RadioOptionItem(
                        text = AppUtils.getString2(
                            id = when (item) {
                                SelectionOption.CALENDAR -> R.string.calendar_ongd_star
                                SelectionOption.PLAY_AGAIN -> R.string.controller_reset_to_default
                                SelectionOption.ANOTHER_APP -> R.string.download_game_description
                            }
                        ),
                        isSelected = item == selectedOption.value,
                        onClick = DispatchAction(3, item, selectedOption)
                    )
                }
            }
        }
    )
}
