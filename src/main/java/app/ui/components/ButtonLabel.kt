/*
 * Draws a button label's text. The color and style come from the app's composition locals, taking
 * the common button text color and the bold medium paragraph style.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.LocalAppColors as LocalColors
import app.theme2.LocalPageSpacing as LocalTypography

/** Text content of a text button. */
class ButtonLabel(
  val label: String
) {

  @Composable fun invoke(scope: RowScope) {
    Text(
      text = label,
      color = LocalColors.current.common.buttonText,
      style = LocalTypography.current.paragraph.bold.md,
    )
  }
}
