/*
 * Draws a text button with a low minimum height and wide horizontal padding. The label text is
 * drawn by a ButtonLabel built from the given string.
 */
package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ActionButton(
  onClick: () -> Unit,
  label: String,
) {
  TextButton(
    onClick = onClick,
    modifier = Modifier
      .defaultMinSize(minHeight = 24.dp),
    contentPadding = PaddingValues(horizontal = 24.dp, vertical = 2.dp),
    content = { ButtonLabel(label).invoke(this) }
  )
}
