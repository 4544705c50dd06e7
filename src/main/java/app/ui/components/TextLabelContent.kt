/*
 * Draws a text centered across the full width in white, using the theme's tnum bold medium style,
 * with more space above than below. Because it implements a composable function type, an instance
 * can be passed wherever such a lambda is expected.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme2.AppTheme

class TextLabelContent(
  val text: String
): @Composable () -> Unit {
  
  @Composable override fun invoke() {
    Text(
      text = text,
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 32.dp, bottom = 20.dp),
      color = ColorPalette.white,
      textAlign = TextAlign.Center,
      style = AppTheme.typography.tnum.bold.md
    )
  }
}
