/*
 * Provides two themed close controls: a large shadowed circular button centred in a fixed 78dp
 * box, and a small 22dp tinted close image. Both send taps through safeClickable to onClose and
 * take their colours from the theme's circle button colours.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette.lightShadow as ShadowColor
import app.theme2.AppTheme
import app.ui2.safeClickable as appClickable
import app.ui.modifier.dropShadow
import com.jaldavan.aquavast.R

/**
 * Round close button with a shadow, centred in a fixed-size box
 */
@Composable
public fun TimePickerHeader(
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The outer 78dp box leaves a 10dp margin on each side of the 58dp circle, where the 12dp
    // shadow can show.
    Box(
        modifier = modifier.size(78.dp),
        contentAlignment = Alignment.Center
    ) {
        // The shadow is set before clip, so clip does not cut it off; clip comes before
        // background, so the fill is circular.
        Box(
            modifier = Modifier
                .dropShadow(CircleShape, ShadowColor, 12.dp)
                .size(58.dp)
                .clip(CircleShape)
                .appClickable(onClick = onClose)
                .background(AppTheme.colors.setting.commonBtnCircle1),
            contentAlignment = Alignment.Center
        ) {
            // With a null contentDescription, screen readers get no label for this button.
            Icon(
                painter = painterResource(R.drawable.ic_close_large),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = AppTheme.colors.setting.commonBtnCircle2
            )
        }
    }
}

/**
 * Small round close icon
 */
@Composable
public fun CloseIconButton(
    modifier: Modifier,
    onClose: () -> Unit
) {
    // The caller's modifier is applied first, then size, clip and click are appended, so the 22dp
    // circular shape always applies.
    Image(
        painter = painterResource(R.drawable.ic_close_small),
        contentDescription = null,
        modifier = modifier.size(22.dp).clip(CircleShape).appClickable(onClick = onClose),
        colorFilter = ColorFilter.tint(AppTheme.colors.setting.commonBtnCircle2)
    )
}
