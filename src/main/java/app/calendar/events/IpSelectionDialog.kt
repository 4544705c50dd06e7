package app.calendar.events

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import schedule.UserEventIcon
import app.nintendo.model.CharacterType
import app.ui.components.AppDialog
import app.ui2.safeClickable

@Composable
fun showIpSelectionDialog(
  ip: CharacterType,
  onSelected: (UserEventIcon) -> Unit,
  onDismiss: () -> Unit,
) {
  // The icon list is rebuilt only when ip changes. An empty list gives an empty row.
  AppDialog(
    onDismiss = onDismiss, isCancelable = true,
    content = {
      val icons = remember(ip) { UserEventIcon.iconsOf(ip) }
      Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
      ) {
        // Each icon is a 50 dp tap target that reports its WidgetIcon. Selecting does not call
        // onDismiss here.
        icons.forEachIndexed { _, w ->
          Image(
            painter = painterResource(w.drawable),
            contentDescription = null,
            modifier = Modifier
              .size(50.dp)
              .safeClickable(
                onClick = { onSelected(w) },
              ),
          )
        }
      }
    },
  )
}
