/*
 * Wraps TimePickerContent in an elevated Material surface with the extra-large shape, passing
 * content and both callbacks through unchanged. No toggle is given, so the default empty one is
 * used.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Main surface container for time picker dialog
 */
@Composable
public fun TimePickerSurface(
    content: @Composable () -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // IntrinsicSize.Min for width and height sizes the surface to its content's minimum intrinsic
    // size rather than the space offered.
    Surface(
        shape = MaterialTheme.shapes.extraLarge,
        tonalElevation = 6.dp,
        modifier = Modifier
            .width(IntrinsicSize.Min)
            .height(IntrinsicSize.Min)
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = MaterialTheme.shapes.extraLarge
            )
    ) {
        TimePickerContent(
            content = content,
            onDismiss = onDismiss,
            onConfirm = onConfirm
        )
    }
}
