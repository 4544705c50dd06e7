package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.LocalColors
import app.theme.LocalTypography

/** Text content of a text button. */
class ButtonLabel(
  val label: String
): @Composable RowScope.() -> Unit {

  /**
   * Implementing the RowScope receiver type lets an instance be passed straight as TextButton
   * content. The scope itself is unused.
   */
  @Composable override fun invoke(scope: RowScope) {
    Text(
      text = label,
      color = LocalColors.current.common.buttonText,
      style = LocalTypography.current.headline.paragraph.button,
    )
  }
}
