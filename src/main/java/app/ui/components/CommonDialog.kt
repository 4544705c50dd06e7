package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jaldavan.aquavast.R

/**
 * A dialog with a picture ([screen]) over its [heading] and [message], and two buttons: OK
 * ([onLeftButtonClick]) and Cancel ([onRightButtonClick], also back or a tap outside).
 */
@Composable
fun CommonDialog(
    contentModifier: Modifier,
    message: String,
    heading: String,
    onLeftButtonClick: () -> Unit,
    onRightButtonClick: () -> Unit,
    screen: @Composable () -> Unit,
) {
    DialogLayout(
        buttons = {
            Row {
                TextButton(onClick = onRightButtonClick) { Text(stringResource(R.string.popup_cancel)) }
                Button(onClick = onLeftButtonClick) { Text(stringResource(R.string.popup_ok)) }
            }
        },
        modifier = contentModifier,
        icon = { screen() },
        title = heading,
        subtitle = null,
        message = message,
        onDismiss = onRightButtonClick,
    )
}
