/*
 * Renders every Option entry as a radio item in a scrollable column; tapping one writes it into
 * the shared MutableState, which recomposes the items so exactly one shows as selected.
 */
package app.notification.settings

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.notification.NotificationSetting
import app.notification.settings.RadioButtonDialogItem

@Composable
fun ColumnScope.SelectionListDialogContent(
    scrollState: ScrollState,
    selectedOption: MutableState<NotificationSetting.Section.Option>,
) {
    // With fill = false the column shrinks to its content but never exceeds the parent's remaining
    // height, and it scrolls beyond that.
    Column(
        modifier =
            Modifier
                .weight(1f, fill = false)
                .verticalScroll(scrollState)
                .padding(top = 16.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Items follow the enum's declaration order.
        NotificationSetting.Section.Option.entries.forEach { option ->
            val selected = option == selectedOption.value

            RadioButtonDialogItem(
                selected = selected,
                modifier = Modifier.heightIn(min = 32.dp),
                onClick =
                    remember(selectedOption, option) {
                        {
                            selectedOption.value = option
                        }
                    },
            ) {
                RadioOptionContent(option)
            }
        }
    }
}
