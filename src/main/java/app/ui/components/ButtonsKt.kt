/*
 * Builds a set of Material 3 buttons on one shared base, ButtonContainer. That base turns a
 * container colour and a content colour into enabled colours and 60%-alpha disabled colours, and
 * picks a filled or outlined shape and border. It also sends clicks through the throttler from
 * LocalThrottledClick with a per-button timeoutMillis. The text buttons differ only in theme or
 * palette colours, padding, fixed sizes and text style, and each puts its label in
 * RawButtonContent. TintedContainer is the icon-only version built on IconButton with the same
 * click routing, and LoadingSpinner is a rotating icon that TextButton shows in place of its
 * label.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jaldavan.aquavast.R
import app.theme.ColorPalette
import app.theme2.AppThemes.LocalAppColors
import app.theme2.LocalPageSpacing as LocalAppTypography
import app.ui2.LocalThrottledClick

/**
 * Container and content colours are resolved separately: an explicit color or textColor wins,
 * otherwise isSelected picks the Comp pair. For example, with color = null and isSelected = true
 * the background is modalBtnCompBg. The width 326.dp is applied after the caller's modifier, and
 * the minimum height is 44.dp.
 */
@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color? = null,
    textColor: Color? = null,
    isSelected: Boolean = false,
    isLoading: Boolean = false,
    textStyle: TextStyle = LocalAppTypography.current.paragraph.bold.md,
    timeoutMillis: Long = 500L
) {
    ButtonContainer(
        onClick = onClick,
        containerColor = color ?: if (isSelected) LocalAppColors.current.calendarDetail.modalBtnCompBg else LocalAppColors.current.calendarDetail.modalBtnBg,
        contentColor = textColor ?: if (isSelected) LocalAppColors.current.calendarDetail.modalBtnCompText else LocalAppColors.current.calendarDetail.modalBtnText,
        contentPadding = PaddingValues(16.dp, 6.dp, 16.dp, 6.dp),
        modifier = modifier.width(326.dp).defaultMinSize(minHeight = 44.dp),
        enabled = enabled,
        outlined = false,
        timeoutMillis = timeoutMillis
    ) {
        // isLoading only swaps the content; enabled and click handling do not depend on it.
        if (isLoading) {
            LoadingSpinner()
        } else {
            RawButtonContent(
                isLoading = false,
                label = text,
                textStyle = textStyle
            )
        }
    }
}

/**
 * An icon-only button whose Icon has no content description. modifier has no default, so every
 * caller must pass one.
 */
@Composable
fun TintedContainer(
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    modifier: Modifier,
    iconModifier: Modifier = Modifier,
    timeoutMillis: Long = 500L,
    tint: Color = LocalContentColor.current,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    enforceMinimumSize: Boolean = true
) {
    // The throttler is read here, in composition, because CompositionLocal values can only be read
    // from composable scope and not inside the onClick lambda.
    val throttledClick = LocalThrottledClick.current
    // Without enforcement the minimum touch target size is dropped
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides
            if (enforceMinimumSize) LocalMinimumInteractiveComponentSize.current else Dp.Unspecified
    ) {
        IconButton(
            onClick = { throttledClick.throttle(timeoutMillis, onClick) },
            modifier = modifier,
            colors = colors
        ) {
            // tint is passed explicitly, and its default LocalContentColor is read at the call
            // site outside IconButton, so the content colour in colors does not reach this icon.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = iconModifier,
                tint = tint
            )
        }
    }
}

/**
 * Emphasis button that keeps ButtonDefaults padding and sets no fixed size. Unlike TextButton, it
 * passes isLoading on to RawButtonContent instead of showing LoadingSpinner.
 */
@Composable
fun AccentButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = LocalAppColors.current.calendarDetail.modalBtnCompBg,
    contentColor: Color = LocalAppColors.current.calendarDetail.modalBtnCompText,
    textStyle: TextStyle = LocalAppTypography.current.headline.bold.md,
    timeoutMillis: Long = 500L,
    isLoading: Boolean = false
) {
    // No minimum touch target size for this button
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        ButtonContainer(
            onClick = onClick,
            containerColor = containerColor,
            contentColor = contentColor,
            contentPadding = ButtonDefaults.ContentPadding,
            modifier = modifier,
            enabled = enabled,
            timeoutMillis = timeoutMillis
        ) {
            RawButtonContent(
                isLoading = isLoading,
                label = text,
                textStyle = textStyle
            )
        }
    }
}

/**
 * Outlined, transparent button whose label and 2.dp border both use modalBtnSmallOutline. enabled
 * and timeoutMillis fall back to ButtonContainer's defaults of true and 500 ms.
 */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
) =
    ButtonContainer(
        onClick = onClick,
        containerColor = Color.Transparent,
        contentColor = LocalAppColors.current.calendarDetail.modalBtnSmallOutline,
        borderColor = LocalAppColors.current.calendarDetail.modalBtnSmallOutline,
        borderWidth = 2.dp,
        contentPadding = PaddingValues(14.dp, 6.dp, 14.dp, 6.dp),
        modifier = modifier.defaultMinSize(minHeight = 44.dp),
        outlined = true,
        content = {
            RawButtonContent(
                isLoading = false,
                label = text,
                textStyle = LocalAppTypography.current.paragraph.bold.md
            )
        }
    )

/**
 * Shared base for every text button in this file. borderColor defaults to contentColor, so an
 * outlined button's border matches its label unless overridden.
 */
@Composable
fun ButtonContainer(
    onClick: () -> Unit,
    containerColor: Color,
    contentColor: Color,
    borderColor: Color = contentColor,
    borderWidth: Dp = 2.dp,
    contentPadding: PaddingValues,
    modifier: Modifier,
    enabled: Boolean = true,
    outlined: Boolean = false,
    timeoutMillis: Long = 500L,
    content: @Composable () -> Unit
) {
    val throttledClick = LocalThrottledClick.current
    // Disabled colors are the enabled ones at 60% alpha
    val colors = ButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = containerColor.copy(alpha = 0.6f),
        disabledContentColor = contentColor.copy(alpha = 0.6f)
    )
    // Shape and border both follow outlined, so borderWidth and borderColor have no effect on a
    // filled button.
    val shape = if (outlined) ButtonDefaults.outlinedShape else ButtonDefaults.shape
    val border = if (outlined) BorderStroke(borderWidth, borderColor) else null
    // Keyed on the throttler, timeoutMillis and onClick, so the same lambda is reused across
    // recompositions and rebuilt only when one of these changes. A caller that passes a new
    // onClick lambda on each composition causes a rebuild each time.
    val throttledOnClick: () -> Unit = remember(throttledClick, timeoutMillis, onClick) {
        { throttledClick.throttle(timeoutMillis, onClick) }
    }

    // Material's Button does not call onClick while enabled is false, so a disabled button never
    // reaches the throttler.
    Button(
        onClick = throttledOnClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = contentPadding
    ) {
        content()
    }
}

/**
 * Default colours come from the fixed ColorPalette rather than LocalAppColors, so they stay the
 * same whichever theme is provided. The fixed height of 32.dp minus 6.dp of top and bottom padding
 * leaves 20.dp for the label.
 */
@Composable
fun ContentButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = ColorPalette.darkGray,
    contentColor: Color = ColorPalette.white,
    textStyle: TextStyle = LocalAppTypography.current.headline.bold.md,
    timeoutMillis: Long = 500L,
) {
    ButtonContainer(
        onClick = onClick,
        containerColor = containerColor,
        contentColor = contentColor,
        contentPadding = PaddingValues(24.dp, 6.dp, 24.dp, 6.dp),
        modifier = modifier.height(32.dp),
        enabled = enabled,
        outlined = false,
        timeoutMillis = timeoutMillis,
        content = {
            RawButtonContent(
                isLoading = false,
                label = text,
                textStyle = textStyle
            )
        }
    )
}

/**
 * Always enabled. The 24.dp height minus 4.dp of top and bottom padding leaves 16.dp for text, and
 * the 34.dp on each side adds 68.dp to the label's width.
 */
@Composable
fun SmallButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = LocalAppColors.current.calendarDetail.btnBg,
    contentColor: Color = LocalAppColors.current.calendarDetail.modalBtnSmallText,
    textStyle: TextStyle = LocalAppTypography.current.paragraph.bold.sm,
    timeoutMillis: Long = 500L
) {
    ButtonContainer(
        onClick = onClick,
        containerColor = containerColor,
        contentColor = contentColor,
        contentPadding = PaddingValues(34.dp, 4.dp, 34.dp, 4.dp),
        modifier = modifier.height(24.dp),
        enabled = true,
        timeoutMillis = timeoutMillis,
        content = {
            RawButtonContent(
                isLoading = false,
                label = text,
                textStyle = textStyle
            )
        }
    )
}

/**
 * The rotation goes linearly from 0 to 360 over 1000 ms and then restarts, so the icon turns once
 * per second; at 250 ms it is at 90 degrees.
 */
@Composable
fun LoadingSpinner() {
    val infiniteTransition = rememberInfiniteTransition()
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )
    // rotation is read inside the graphicsLayer block, so each animation frame updates only the
    // layer and does not recompose the Icon.
    Icon(
        painter = painterResource(R.drawable.ic_spinner),
        contentDescription = null,
        modifier = Modifier.graphicsLayer { rotationZ = rotation }
    )
}
