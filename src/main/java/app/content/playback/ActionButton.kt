/*
 * Draws a small outlined button with a transparent fill and a fixed 26 dp height, showing an
 * optional drawable icon before its text label. Colors and the text style come from the current
 * theme and typography locals.
 */
package app.content.playback

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.AppThemes
import app.theme2.AppTypography
import app.ui.components.AppRawButton

/**
 * The caller's modifier is always extended with the fixed height, and the button is always
 * enabled. Padding is 6 dp at the start and 10 dp at the end when an icon is present, otherwise 12
 * dp on each side.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    @DrawableRes icon: Int? = null,
) {
    AppRawButton(
        onClick = onClick,
        containerColor = Color.Transparent,
        contentColor = AppThemes.themeLocal.current.common.primaryText,
        borderColor = AppThemes.themeLocal.current.common.outline,
        borderWidth = 1.dp,
        padding = if (icon != null) PaddingValues(start = 6.dp, top = 0.dp, end = 10.dp, bottom = 0.dp) else PaddingValues(horizontal = 12.dp),
        modifier = modifier.height(26.dp),
        enabled = true,
        content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon is decorative: with a null contentDescription, accessibility services
                // announce only the text.
                icon?.let {
                    Icon(
                        painter = painterResource(it),
                        contentDescription = null,
                        tint = AppThemes.themeLocal.current.common.iconTint,
                    )
                }

                Text(
                    text = text,
                    style = AppTypography.local.current.styles.body.medium,
                )
            }
        },
    )
}
