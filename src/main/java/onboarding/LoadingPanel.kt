/*
 * Shows a centered, padded column with a heading, a body text and a primary button, separated by
 * two full-width dividers. Texts come from string resources, and colours and type styles come from
 * the app theme. Pressing the button only calls onError.
 */
package onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.appColors
import app.theme2.appTypography
import app.theme2.nonScaledSp
import app.ui.components.PrimaryButton

@Composable
fun show(modifier: Modifier, onError: () -> Unit) {
  // Padding is 32dp left and right, 36dp top and 16dp bottom; children are spaced 24dp apart.
  Column(
    modifier = modifier.padding(32.dp, 36.dp, 32.dp, 16.dp),
    verticalArrangement = Arrangement.spacedBy(24.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      stringResource(2131820828),
      textAlign = TextAlign.Center,
      style = appTypography().heading.regular.large,
    )
    HorizontalDivider(
      modifier = Modifier.fillMaxWidth(),
      thickness = 2.dp,
      color = appColors().neutral.divider,
    )
    Text(
      stringResource(2131820817),
      style = appTypography().body.regular.medium.copy(lineHeight = nonScaledSp(22.sp)),
    )
    HorizontalDivider(
      modifier = Modifier.fillMaxWidth(),
      thickness = 2.dp,
      color = appColors().neutral.divider,
    )
    PrimaryButton(
      text = stringResource(2131820824),
      textColor = appColors().neutral.buttonText,
      containerColor = appColors().brand.button,
      pressedColor = appColors().neutral.buttonPressed,
      onClick = { onError() },
    )
  }
}
