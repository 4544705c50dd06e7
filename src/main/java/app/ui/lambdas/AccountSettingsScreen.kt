/*
 * Draws an account summary card: a circular Mii image with a small badge, the nickname, a tappable
 * settings label, either the screen name or a hidden-name notice, and a trailing icon button. The
 * card holds no state and forwards every tap to one of the three callbacks; the image and the
 * badge both call onClickMii. All colors come from AppThemes.uiTheme and text styles from
 * AppTypography. A null account still composes, showing empty strings and an empty image URL, so
 * the layout keeps its shape.
 */
package app.ui.lambdas

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.account.model.AccountProfile
import app.theme2.AppThemes
import app.theme2.AppTypography
import app.theme.ColorPalette
import app.ui.components.RemoteImage
import app.ui.components.TintedContainer
import app.ui2.safeClickable

/**
 * Passing null for account is allowed; each text then falls back to an empty string, and the
 * screen-name branch takes the else path.
 */
@Composable
fun AccountSettings(
    account: AccountProfile?,
    onClickMii: () -> Unit,
    onClickAccountSetting: () -> Unit,
    onClickQrCode: () -> Unit
) {
    // Clip comes before background so the fill is cut to the 16dp rounded corners, and padding
    // comes after background so the fill also covers the 18dp side padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(92.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AppThemes.uiTheme.colors.cardBackground)
            .padding(horizontal = 18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box {
            // The loading painter is a flat placeholder color, while failure and placeholderRes
            // use the same drawable id; with a null account the image gets an empty URL.
            RemoteImage(
                imageUrl = account?.miiImageUrl ?: "",
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .safeClickable(onClick = onClickMii),
                loading = ColorPainter(AppThemes.uiTheme.imageColors.placeholder),
                failure = painterResource(2131232108),
                placeholderRes = 2131232108
            )
            // Badge in the bottom end corner of the Mii image
            Image(
                painter = painterResource(2131231507),
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp)
                    .align(Alignment.BottomEnd)
                    .clip(CircleShape)
                    .background(AppThemes.uiTheme.colors.badgeBackground)
                    .safeClickable(onClick = onClickMii),
                colorFilter = ColorFilter.tint(ColorPalette.onBadge)
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // heightIn caps the text column at 60dp, the image height, and weight(1f) gives it all
        // width left after the 60dp image, the 16dp and 10dp spacers and the 34dp button.
        Column(
            modifier = Modifier
                .heightIn(max = 60.dp)
                .weight(1f)
        ) {
            // Unlike the screen name below, the nickname sets no maxLines; only the column's 60dp
            // height cap limits it.
            Text(
                text = account?.nickName ?: "",
                color = AppThemes.uiTheme.colors.title,
                style = AppTypography.paragraph
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The whole row, dot and label together, is a single tap target for
            // onClickAccountSetting.
            Row(
                modifier = Modifier.safeClickable(onClick = onClickAccountSetting),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 10dp accent circle centering a 6.87dp icon tinted with onAccent.
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .clip(CircleShape)
                        .background(AppThemes.uiTheme.colors.accent),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(2131232107),
                        contentDescription = null,
                        modifier = Modifier.size(6.87.dp),
                        colorFilter = ColorFilter.tint(AppThemes.uiTheme.colors.onAccent)
                    )
                }
                Text(
                    text = stringResource(2131820996),
                    color = AppThemes.uiTheme.colors.link,
                    style = AppTypography.caption
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // The notice shows only when an account exists and its isScreenNameHidden flag is
            // true; a null account falls through to the else branch.
            if (account != null && account.isScreenNameHidden) {
                Text(
                    text = stringResource(2131821006),
                    color = AppThemes.uiTheme.colors.subText,
                    style = AppTypography.captionEmphasis
                )
            } else {
                // Kept to one line with an ellipsis, so a long screen name cannot push the column
                // past its 60dp cap.
                Text(
                    text = account?.screenName ?: "",
                    color = AppThemes.uiTheme.colors.subText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.caption
                )
            }
        }
        Spacer(modifier = Modifier.width(10.dp))
        // Modifier order is clip, background, then size, giving a 34dp rounded square around a
        // 26dp icon; taps go to onClickQrCode.
        TintedContainer(
            iconRes = 2131231484,
            onClick = onClickQrCode,
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(AppThemes.uiTheme.colors.buttonBackground)
                .size(34.dp),
            iconModifier = Modifier.size(26.dp)
        )
    }

}
