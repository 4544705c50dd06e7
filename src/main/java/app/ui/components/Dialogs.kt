/*
 * Builds dialogs in layers: ConfirmDialog and TwoButtonDialog choose their buttons and pass
 * everything to DialogLayout. DialogLayout folds subtitle and message into a DialogTextStyled
 * block above any custom content. It hands that block to DialogBody, which stacks icon, title,
 * content and buttons in one Column inside AppDialog. The cancelable flag travels down each layer
 * as isEnabled until it reaches AppDialog as isCancelable. DialogTextStyled measures its two slots
 * with a SubcomposeLayout and stacks them vertically.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import app.theme2.AppThemes.LocalAppColors
import app.theme2.LocalPageSpacing

@Composable
fun ConfirmDialog(
    confirmText: String,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
    icon: (@Composable ColumnScope.() -> Unit)? = null,
    title: String? = null,
    subtitle: String? = null,
    message: String? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
    dismissText: String? = null,
    isEnabled: Boolean = false,
    onDismiss: (() -> Unit)? = null,
    isCancelable: Boolean = true,
) {
    // The public isCancelable becomes DialogLayout's isEnabled, while the public isEnabled only
    // gates the confirm button, which defaults to disabled.
    DialogLayout(
        buttons = {
            Row {
                // A dismiss button appears only when dismissText is given; its click calls
                // onDismiss when that is non-null and otherwise does nothing.
                if (dismissText != null) {
                    TextButton(onClick = { onDismiss?.invoke() }) {
                        Text(text = dismissText)
                    }
                }
                TextButton(onClick = onConfirm, enabled = isEnabled) {
                    Text(text = confirmText)
                }
            }
        },
        modifier = modifier,
        icon = icon,
        title = title,
        subtitle = subtitle,
        message = message,
        content = content,
        onDismiss = onDismiss,
        isEnabled = isCancelable
    )
}

@Composable
fun TwoButtonDialog(
    confirmText: String,
    lowEmphasisDismissText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    icon: (@Composable ColumnScope.() -> Unit)? = null,
    title: String? = null,
    subtitle: String? = null,
    isEnabled: Boolean = true,
) {
    // Here isEnabled is forwarded as the cancelable flag rather than enabling a button; confirm
    // uses a filled Button and dismiss a lower-emphasis TextButton, with no message or custom
    // content.
    DialogLayout(
        buttons = {
            Row {
                TextButton(onClick = onDismiss) {
                    Text(text = lowEmphasisDismissText)
                }
                Button(onClick = onConfirm) {
                    Text(text = confirmText)
                }
            }
        },
        modifier = modifier,
        icon = icon,
        title = title,
        subtitle = subtitle,
        message = null,
        content = null,
        onDismiss = onDismiss,
        isEnabled = isEnabled
    )
}

@Composable
fun DialogLayout(
    buttons: @Composable () -> Unit,
    modifier: Modifier,
    icon: (@Composable ColumnScope.() -> Unit)? = null,
    title: String?,
    subtitle: String?,
    message: String? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
    onDismiss: (() -> Unit)?,
    isEnabled: Boolean = true,
) {
    DialogBody(
        buttons = buttons,
        modifier = modifier,
        title = title,
        onDismiss = onDismiss,
        isEnabled = isEnabled,
        icon = icon,
        content = {
            Column {
                // Subtitle and message each render only when non-null; with both null
                // DialogTextStyled measures to zero size, so only custom content shows.
                DialogTextStyled(
                    title = { subtitle?.let { Text(text = it) } },
                    text = { message?.let { Text(text = it) } }
                )
                content?.invoke(this)
            }
        }
    )
}

@Composable
fun DialogBody(
    buttons: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    title: String?,
    onDismiss: (() -> Unit)? = null,
    isEnabled: Boolean = true,
    icon: (@Composable ColumnScope.() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Children stack in fixed order: icon, title, content, buttons; the modifier applies to this
    // Column, not to the dialog window.
    AppDialog(onDismiss = onDismiss, isCancelable = isEnabled) {
        Column(modifier = modifier) {
            icon?.invoke(this)
            title?.let { Text(text = it) }
            content()
            buttons()
        }
    }
}

// Places the title above the text, each with its own themed text style.
@Composable
fun DialogTextStyled(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    text: @Composable () -> Unit,
) {
    val titleStyle = LocalPageSpacing.current.headline.bold.md
        .copy(color = LocalAppColors.current.calendarDetail.commonTextBody)
    val textStyle = LocalPageSpacing.current.paragraph.reg.md
        .copy(color = LocalAppColors.current.calendarDetail.commonTextBody)
    // The policy is recreated only when either style changes, so recompositions with the same
    // theme reuse it.
    val measurePolicy = remember<SubcomposeMeasureScope.(Constraints) -> MeasureResult>(titleStyle, textStyle) {
        { constraints ->
            val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            val titlePlaceables = subcompose("title") {
                ProvideTextStyle(value = titleStyle, content = title)
            }.map { it.measure(childConstraints) }
            val textPlaceables = subcompose("text") {
                ProvideTextStyle(value = textStyle, content = text)
            }.map { it.measure(childConstraints) }
            val placeables = titlePlaceables + textPlaceables
            // Width is the widest child and height the sum: a 120x20 title and 200x40 text give
            // 200x60, with the text placed at y=20.
            val width = placeables.maxOfOrNull { it.width } ?: 0
            val height = placeables.sumOf { it.height }
            layout(width, height) {
                var y = 0
                placeables.forEach { placeable ->
                    placeable.placeRelative(0, y)
                    y += placeable.height
                }
            }
        }
    }
    SubcomposeLayout(modifier = modifier, measurePolicy = measurePolicy)
}
