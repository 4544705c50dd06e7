/*
 * Renders the widget's error states as clickable cards built on the shared ErrorCard frame.
 * ErrorPanel and ErrorSection both delegate to ErrorRetry and differ only in outer padding (16 vs
 * 12 dp) and canRetry. ErrorWithRetry builds its own icon-only variants. In each, the error's
 * class picks what is shown, and a null or unrecognised error falls to the retry branch.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.unit.ColorProvider
import com.jaldavan.aquavast.R
import app.nintendo.model.ApiErrorException
import app.nintendo.model.ServerApiException
import app.theme2.AppTheme
import app.theme.toGlanceTextStyle

/**
 * Clickable card that centers its content.
 */
@Composable
fun ErrorCard(
    size: DpSize,
    padding: Dp,
    contentPadding: Dp = 16.dp,
    onClick: Action,
    content: @Composable () -> Unit
) {
    // The outer column is fixed to the exact requested size and carries the card background, the
    // whole-card onClick and the widget-background role; its trailing padding insets everything
    // inside.
    Column(
        modifier = GlanceModifier
            .size(size.width, size.height)
            .cardBackground(size)
            .clickable(onClick)
            .appWidgetBackground()
            .padding(padding)
    ) {
        // Padding is applied again before cardContentBackground, then contentPadding horizontally
        // inside it. Example: size 300x140 with padding 12 leaves 276x116 after the outer padding
        // and 252x92 for the content background, leaving 220 dp of width for content with the
        // default 16 dp contentPadding.
        Column(
            modifier = GlanceModifier
                .fillMaxSize()
                .padding(horizontal = padding, vertical = padding)
                .cardContentBackground()
                .padding(horizontal = contentPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content()
        }
    }
}

/**
 * Full-size variant: 16 dp padding and canRetry true, which only changes the detail line shown for
 * ApiErrorException.
 */
@Composable
fun ErrorPanel(
    size: DpSize,
    onRetry: Action,
    onClick: Action,
    modifier: GlanceModifier = GlanceModifier,
    error: Throwable? = null
) {
    ErrorRetry(
        size = size,
        padding = 16.dp,
        onRetry = onRetry,
        onClick = onClick,
        canRetry = true,
        error = error
    )
}

/**
 * Error message matching the error type; unknown errors get a retry button.
 */
@Composable
fun ErrorRetry(
    size: DpSize,
    padding: Dp,
    onRetry: Action,
    onClick: Action,
    canRetry: Boolean,
    error: Throwable?
) {
    // Read once and reused to resolve the string in whichever branch runs below.
    val context = LocalContext.current

    ErrorCard(
        size = size,
        padding = padding,
        onClick = onClick
    ) {
        // Branches are tried in order, so an error matching ServerApiException never reaches the
        // ApiErrorException branch; null and every other throwable fall to else.
        when (error) {
            is ServerApiException -> {
                Text(
                    text = context.getString(R.string.error_server),
                    style = AppTheme.typography.headline.bold.md.toGlanceTextStyle(
                        TextAlign.Center,
                        ColorProvider(AppTheme.colors.errorWidget.text)
                    )
                )
            }
            is ApiErrorException -> {
                Text(
                    text = context.getString(R.string.error_api),
                    style = AppTheme.typography.headline.bold.md.toGlanceTextStyle(
                        TextAlign.Center,
                        ColorProvider(AppTheme.colors.errorWidget.text)
                    )
                )
                Spacer(GlanceModifier.height(12.dp))
                // canRetry picks both the string and its alignment: true gives error_network
                // aligned to start, false gives error_generic centered.
                Text(
                    text = context.getString(
                        if (canRetry) R.string.error_network
                        else R.string.error_generic
                    ),
                    style = AppTheme.typography.paragraph.reg.sm.toGlanceTextStyle(
                        if (canRetry) TextAlign.Start else TextAlign.Center,
                        ColorProvider(AppTheme.colors.errorWidget.text)
                    )
                )
            }
            else -> {
                // This branch ignores canRetry, so ErrorSection also shows this message and the
                // retry button.
                Text(
                    text = context.getString(R.string.error_processing_image),
                    style = AppTheme.typography.paragraph.bold.sm.toGlanceTextStyle(
                        TextAlign.Center,
                        ColorProvider(AppTheme.colors.errorWidget.textLabel)
                    )
                )
                Spacer(GlanceModifier.height(12.dp))
                // The button's action is onRetry, separate from the card's onClick, and its size
                // stays at 56x22 dp whatever the card size.
                ComposableLambda(
                    text = context.getString(R.string.retry),
                    backgroundColor = AppTheme.colors.widget.btnError,
                    textColor = AppTheme.colors.errorWidget.textBtn,
                    size = DpSize(56.dp, 22.dp),
                    action = onRetry
                )
            }
        }
    }
}

/**
 * Compact variant: 12 dp padding and canRetry false, so API errors get the generic detail text,
 * centered.
 */
@Composable
fun ErrorSection(
    size: DpSize,
    onRetry: Action,
    onClick: Action,
    modifier: GlanceModifier = GlanceModifier,
    error: Throwable? = null
) {
    ErrorRetry(
        size = size,
        padding = 12.dp,
        onRetry = onRetry,
        onClick = onClick,
        canRetry = false,
        error = error
    )
}

/**
 * Known API errors show only a warning icon; anything else shows a retry prompt.
 */
@Composable
fun ErrorWithRetry(
    size: DpSize,
    onRetry: Action,
    onClick: Action,
    modifier: GlanceModifier = GlanceModifier,
    error: Throwable? = null
) {
    // Only the error's class is checked, never its message; null goes to else and shows the retry
    // prompt.
    when (error) {
        is ServerApiException, is ApiErrorException -> {
            // Known API errors get only a tinted warning icon, with no text and no retry target; a
            // tap anywhere runs onClick.
            ErrorCard(
                size = size,
                padding = 12.dp,
                onClick = onClick
            ) {
                Image(
                    provider = ImageProvider(R.drawable.ic_warning),
                    contentDescription = null,
                    modifier = GlanceModifier.size(32.dp),
                    colorFilter = ColorFilter.tint(ColorProvider(AppTheme.colors.errorWidget.text))
                )
            }
        }

        else -> {
            // contentPadding 0 leaves the full inner width for the icon and label.
            ErrorCard(
                size = size,
                padding = 12.dp,
                contentPadding = 0.dp,
                onClick = onClick
            ) {
                // This column has its own clickable bound to onRetry, nested inside the card's
                // onClick, so the icon and label act as the retry target while the rest of the
                // card keeps onClick.
                Column(modifier = GlanceModifier.clickable(onRetry)) {
                    Image(
                        provider = ImageProvider(R.drawable.ic_retry),
                        contentDescription = null,
                        modifier = GlanceModifier.size(32.dp),
                        colorFilter = ColorFilter.tint(ColorProvider(AppTheme.colors.errorWidget.text))
                    )
                    Text(
                        text = LocalContext.current.getString(R.string.retry),
                        style = AppTheme.typography.paragraph.reg.sm.toGlanceTextStyle(
                            TextAlign.Center,
                            ColorProvider(AppTheme.colors.errorWidget.text)
                        )
                    )
                }
            }
        }
    }
}
