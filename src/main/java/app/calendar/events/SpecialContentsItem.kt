/*
 * Draws a full-width bottom bar holding one accent button that calls onClickSpecialContents. The
 * bar has a shadow shifted 1dp upward to separate it from the content above, and a solid
 * background. Its bottom padding is 16dp plus the navigation bar inset, which keeps the button
 * above the system navigation bar.
 */
package app.calendar.events

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.components.AccentButton
import app.ui.modifier.dropShadow
import com.jaldavan.aquavast.R

@Composable
fun showSpecialContentsItem(
  isHome: Boolean,
  onClickSpecialContents: () -> Unit,
  modifier: Modifier,
) {
  // The inset is read on each composition, so the padding follows the current bar height; for
  // example, a 24dp bar gives 16dp + 24dp = 40dp of bottom padding.
  val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
  // The shadow and background come before the padding in the chain, so they cover the whole bar,
  // including the inset area.
  Box(
    modifier = modifier
      .dropShadow(shape = RectangleShape, color = AppTheme.colors.calendarDetail.modalSeparater, blurRadius = 4.dp, offsetY = (-1).dp)
      .background(AppTheme.colors.calendarDetail.commonBg, RectangleShape)
      .padding(horizontal = 32.dp)
      .fillMaxWidth()
      .padding(top = 16.dp, bottom = 16.dp + bottomInset),
    contentAlignment = Alignment.BottomCenter,
  ) {
    AccentButton(
      text = stringResource(R.string.special_contents_button),
      onClick = onClickSpecialContents,
      enabled = true,
    )
  }
}
