/*
 * Shows a label, an optional smaller and dimmer subtitle beneath it, and trailing content at the
 * end of the row. LabeledTextDetail accepts any trailing composable. LabeledText fills that slot
 * with dialogIconContent and forwards the rest. The weighted text column gets whatever width the
 * trailing content leaves, so long labels wrap instead of pushing the trailing content out.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import app.theme2.AppTheme

@Composable
fun LabeledTextDetail(
  label: String,
  modifier: Modifier,
  subtitle: String? = null,
  icon: @Composable () -> Unit
) {
  
  // The caller's modifier comes first, before the fill and padding. The 44 dp is only a floor, so
  // a subtitle or wrapped label can make the row taller.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .defaultMinSize(minHeight = 44.dp)
      .padding(start = 4.dp, top = 6.dp, end = 3.dp, bottom = 6.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        text = label,
        color = AppTheme.colors.calendarDetail.commonTextBody,
        style = AppTheme.typography.paragraph.reg.md,
      )
      // With no subtitle the spacer is skipped too, so a lone label has no gap below it.
      if (subtitle != null) {
        Spacer(Modifier.height(2.dp))
        Text(
          text = subtitle,
          color = AppTheme.colors.calendarDetail.commonTextBodyDeactive,
          style = AppTheme.typography.paragraph.reg.sm
        )
      }
    }
    icon()
  }
}

@Composable
fun LabeledText(
  label: String,
  modifier: Modifier,
  subtitle: String? = null
) {
  LabeledTextDetail(
    label = label,
    modifier = modifier,
    subtitle = subtitle,
    icon = dialogIconContent
  )
}
