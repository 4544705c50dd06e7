/*
 * Builds the button stacks for confirmation dialogs: a primary action button, optionally followed
 * by a secondary or text-only dismiss button, laid out in a centred column. Both dialog variants
 * delegate the primary button to ActionButton, which takes its colours from the current component
 * style's dialog settings. DismissButton renders as a compact text button.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.AppStyleProvider

/**
 * enabled defaults to false, so a caller that omits it gets a disabled confirm button.
 */
@Composable
fun ConfirmDialog(
    confirmText: String,
    onConfirm: () -> Unit,
    modifier: Modifier,
    enabled: Boolean =false,
    label: String? = null,
    onLongClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ActionButton(
            label =confirmText,
            enabled= enabled,
            onClick= onConfirm,
            modifier = Modifier.fillMaxWidth()
        )

        // A null, empty or blank label hides the secondary button. Clicking it runs onLongClick
        // when one is given and does nothing otherwise.
        if (!label.isNullOrBlank()) {
            SecondaryButton(
                onClick = { onLongClick?.invoke() },
                modifier = Modifier.fillMaxWidth(),
                text = label
            )
        }
    }
}

@Composable
fun ConfirmDialogWithDismiss(
    confirmText: String,
    label: String? = null,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(18.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Unlike ConfirmDialog, this variant always enables its confirm button.
        ActionButton(
            label =confirmText,
            enabled=true ,
            onClick= onConfirm,
            modifier = Modifier.fillMaxWidth()
        )

        // Only a null label hides the dismiss button, so a blank label still renders one. No
        // modifier is passed, so it uses the default Modifier rather than full width.
        if (label != null) {
            DismissButton(
                label = label,
                onDismiss = onDismiss
            )
        }
    }
}


@Composable
fun DismissButton(
    label: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier

){
    // Drops the minimum touch target size so the button can stay compact
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified
    ) {
        TextButton(
            modifier=modifier,
            onClick = {
                onDismiss()
            }
        ) {
            Text(label)
        }
    }
}

@Composable
fun ActionButton(
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {


    // Any dialog that uses ActionButton picks up a change to the provided dialog style's
    // positive-button colours.
    val dialogConfig=AppStyleProvider.LocalAppComponentStyle.current.dialog

    AccentButton(
        text = label,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        containerColor = dialogConfig.positiveButtonContainerColor,
        contentColor = dialogConfig.positiveButtonContentColor
    )


}
