/*
 * Shows a dialog with one radio option per FirstDayOfWeek entry and passes the chosen value to
 * onSelected through the dialog's confirm action. The pending choice is held in saveable local
 * state seeded from the initial value. Tapping a radio item changes only that state. The dialog's
 * dismiss action goes to onDismiss unchanged.
 */
package app.calendar4

import com.jaldavan.aquavast.R
import app.nintendo.model.CalendarConfig as FirstDayOfWeek
import app.ui.components.RadioOptionItem
import app.support.AppUtils
import app.ui.dialog.SelectionListDialog
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun showFirstDayOfWeekDialog(
    initialFirstDayOfWeek: FirstDayOfWeek,
    onSelected: (FirstDayOfWeek) -> Unit,
    onDismiss: () -> Unit,
) {
    // rememberSaveable keeps the pending choice across recomposition and configuration change.
    // initialFirstDayOfWeek only seeds it on first composition, so later changes to that argument
    // are ignored.
    var selectedFirstDayOfWeek by rememberSaveable { mutableStateOf(initialFirstDayOfWeek) }
    // The dialog and the Column's verticalScroll share this one scroll state, so both see the same
    // scroll position.
    val scrollState = rememberScrollState()
    SelectionListDialog(
        scrollState = scrollState,
        onConfirm = { onSelected(selectedFirstDayOfWeek) },
        onDismiss = onDismiss,
    ) {
        // A weight with fill = false lets the list shrink to its content but not grow past the
        // space the dialog leaves, so it scrolls when the options overflow.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(scrollState)
                .padding(top = 16.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            FirstDayOfWeek.entries.forEach { firstDayOfWeek ->
                val text = AppUtils.getString2(
                    resId = when (firstDayOfWeek) {
                        // This when is an expression with no else, so adding a new entry stops
                        // compilation until it gets a label here.
                        FirstDayOfWeek.SUNDAY -> R.string.first_day_of_week_sunday
                        FirstDayOfWeek.MONDAY -> R.string.first_day_of_week_monday
                    }
                )
                // An item is selected only when its value equals the pending choice. A tap updates
                // that state, which recomposes every item.
                RadioOptionItem(
                    text = text,
                    selected = firstDayOfWeek == selectedFirstDayOfWeek,
                    onSelected = {
                        selectedFirstDayOfWeek = firstDayOfWeek
                    },
                )
            }
        }
    }
}
