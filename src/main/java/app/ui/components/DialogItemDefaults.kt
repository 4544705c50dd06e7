/*
 * Supplies the default dialog item text style: the small regular paragraph style recoloured with
 * the calendar detail body colour, read from AppTheme.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import app.theme2.AppTheme

@Immutable
public object DialogItemDefaults {

  public val defaultTextStyle: TextStyle
    @Composable get() = AppTheme.typography.paragraph.reg.sm.copy(
      color = AppTheme.colors.calendarDetail.commonTextBody,
    )

  /**
   * Any DialogItemDefaults reference counts as equal, which matches the fixed hash code below.
   */
  override fun equals(other: Any?): Boolean = this === other || other is DialogItemDefaults

  override fun hashCode(): Int = 1431351971

  override fun toString(): String = "DialogItemDefaults"
}
