/*
 * Lays out a time picker dialog body. The toggle slot comes first, then a padded, horizontally
 * centred column with a fixed title, the caller's content and a Cancel/OK button row. The buttons
 * call onDismiss and onConfirm directly, and the composable keeps no state of its own.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Main content of a time picker dialog
 */
@Composable
public fun TimePickerContent(
    content: @Composable () -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    toggle: @Composable () -> Unit = {}
) {
    // toggle is emitted before the Column, outside its 24dp padding; with the default empty lambda
    // nothing appears here.
    toggle()
    Column(
        modifier = Modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Title
        Text(
            text = "Select Time",
            modifier = Modifier.fillMaxWidth()
                .padding(bottom = 20.dp),
            style = MaterialTheme.typography.labelMedium
        )

        // Content area
        content()

        // Buttons
        Row(
            modifier = Modifier.height(40.dp).fillMaxWidth()
        ) {
            // The weighted spacer takes all free width, pushing both buttons to the end of the
            // row.
            Spacer(modifier = Modifier.weight(1f))
            TextButton(onClick = onDismiss) {
                Text("Cancel")
            }
            TextButton(onClick = onConfirm) {
                Text("OK")
            }
        }
    }
}
