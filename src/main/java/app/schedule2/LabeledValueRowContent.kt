package app.schedule2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A form row with [label] at the start and [content] at the end: [LabeledValueRow] with the value
 * given as trailing content, as the section rows (all day, notification, icon, calendar) call it.
 */
@Composable
fun LabeledValueRow(
    modifier: Modifier = Modifier,
    label: String,
    content: @Composable () -> Unit,
) = LabeledValueRow(label = label, value = content, modifier = modifier)
