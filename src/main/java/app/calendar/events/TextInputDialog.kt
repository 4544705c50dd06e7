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
import app.support.rememberDialogScrollState
import app.support.verticalScrollWithBar
import app.theme2.AppTheme
import app.ui.components.ContentDialog
import app.ui.components.DividerLine
import app.ui.components.RadioIcon
import app.ui.components.TextButton
import app.ui2.safeClickable

/**
 * Only confirm reports the check state. Cancel and dismiss go to separate callbacks with no value.
 */
@Composable
fun showTextInputDialog(
  onClickConfirm: (Boolean) -> Unit,
  onClickCancel: () -> Unit,
  onDismiss: () -> Unit,
) {
  // Starts unchecked and survives recreation. Confirm reads it at tap time, so an untouched row
  // sends false.
  var isSwitch: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }
  ContentDialog(
    okText = stringResource(2131820621),
    dismissText = stringResource(2131820619),
    modifier = Modifier
      .verticalScrollWithBar(rememberDialogScrollState()),
    onDismiss = onDismiss,
    content = {
      val padding: Modifier = Modifier
      Column(horizontalAlignment = Alignment.CenterHorizontally) {
        DividerLine(color = AppTheme.lineColors.divider.regular)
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
          // The icon only shows the state. Taps on any part of the row flip it.
          RadioIcon(isChecked = isSwitch.value, modifier = padding)
          Text(
            text = stringResource(2131820604),
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.body.regular.small,
          )
        }
        Spacer(padding.height(30.dp))
        // Confirm passes the current check state. Cancel goes to onClickCancel, which is kept
        // apart from onDismiss.
        TextButton(
          stringResource(2131820662),
          stringResource(2131820645),
          onConfirm = { onClickConfirm(isSwitch.value) },
          onCancel = onClickCancel,
          modifier = padding.width(180.dp),
        )
      }
    },
  )
}
