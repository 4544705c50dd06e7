/*
 * Shows a dialog with a "don't show again" toggle and OK and Cancel buttons, and reports the
 * toggle's state to onClickConfirm. The toggle starts unchecked and lives in saveable state, so it
 * survives recreation. OK passes its current value, while Cancel and dismissal pass nothing. A
 * divider, spacing, the toggle row and two 180dp buttons are stacked and centered inside a
 * vertically scrollable DialogBody that has no title and an empty button slot.
 */
package app.calendar.events

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.theme2.AppTheme
import app.ui.components.DialogBody
import androidx.compose.material3.HorizontalDivider
import app.ui.components.RadioIcon
import app.ui.components.TextButton
import app.ui2.safeClickable
import com.jaldavan.aquavast.R

@Composable
fun showTextInputDialog(
  onClickConfirm: (Boolean) -> Unit,
  onClickCancel: () -> Unit,
  onDismiss: () -> Unit,
) {
  // The state is held as a MutableState object rather than a delegated property, so reads and
  // writes go through .value, and the var itself is never reassigned.
  var isSwitch: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }
  DialogBody(buttons = {}, title = null,
    modifier = Modifier
      .verticalScroll(rememberScrollState()),
    onDismiss = onDismiss,
    content = {
      val padding: Modifier = Modifier
      Column(horizontalAlignment = Alignment.CenterHorizontally) {
        HorizontalDivider(color = AppTheme.colors.calendarDetail.modalSeparater)
        // padding is a bare Modifier, so each use starts from an empty chain that adds only a
        // height or a width.
        Spacer(padding.height(30.dp))
        // Tapping anywhere on the row toggles the check state
        Row(
          modifier = Modifier.safeClickable(
            onClick = {
              isSwitch.value = !isSwitch.value
            },
          ),
          horizontalArrangement = Arrangement.spacedBy(6.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // The icon only displays the state, and the enclosing row handles the toggle.
          RadioIcon(selected = isSwitch.value, modifier = padding)
          Text(
            text = stringResource(R.string.dialog_dont_show_again),
            color = AppTheme.colors.calendarDetail.commonTextBody,
            style = AppTheme.typography.paragraph.reg.sm,
          )
        }
        Spacer(padding.height(30.dp))
        // The value is read at tap time, so it reflects the latest toggle; for example, it is true
        // after one tap on the row.
        TextButton(
          stringResource(R.string.dialog_confirm_ok),
          onClick = { onClickConfirm(isSwitch.value) },
          modifier = padding.width(180.dp),
        )
        TextButton(stringResource(R.string.dialog_confirm_cancel), onClick = onClickCancel, modifier = padding.width(180.dp))
      }
    },
  )
}
