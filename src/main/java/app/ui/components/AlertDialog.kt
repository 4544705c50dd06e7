/*
 * Shows caller content in a modal bottom sheet that opens fully expanded, spans the window width
 * and has 16 dp rounded top corners. The sheet adds no color, elevation, drag handle or window
 * insets of its own; ModalSheetContent receives the shape and container color and wraps the
 * content. onDismiss is called when the sheet asks to be dismissed.
 */
package app.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppStyleProvider
import app.ui2.WindowSizing
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * properties defaults to a state with skipPartiallyExpanded = true, so the sheet has no half-open
 * stop unless a caller passes its own SheetState. containerColor defaults to the
 * modalContainerColor of the current AppStyleProvider style.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    properties: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    containerColor: Color = AppStyleProvider.styleLocal.current.modalContainerColor,
    content: @Composable () -> Unit
) {
    // Passed as sheetMaxWidth so the sheet may grow to the full window width instead of the
    // library's default maximum.
    val screenWidth = WindowSizing.windowWidthDp()
    // Matches the shape given to the sheet below, so the content's background has the same corners
    // as the sheet.
    val sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

    // The sheet itself is transparent; the content lambda gets the shape and the container color
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = properties,
        sheetMaxWidth = screenWidth,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.Transparent,
        tonalElevation = 0.dp,
        scrimColor = BottomSheetDefaults.ScrimColor,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        ModalSheetContent(
            maxHeight = Dp.Unspecified,
            shape = sheetShape,
            backgroundColor = containerColor,
            content = content
        )
    }
}
