package app.ui.components

import M.f_2
import a0.p3_2
import a0.u2_2
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppStyleProvider
import app.theme2.AppThemes
import app.ui2.WindowSizing
import w0.s_2

@Composable
fun AlertDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    properties: p3_2 = u2_2.f(6, 2),
    containerColor: Long = AppStyleProvider.styleLocal.current.modalContainerColor,
    content: @Composable () -> Unit
) {
    // Read once and passed to both the sheet and its content, so both size from the same width.
    val screenWidth = WindowSizing.windowWidthDp()
    // Built with the same arguments as the shape given to the sheet, so the content's corners
    // match it.
    val sheetShape = f_2.b(16.dp, 16.dp)

    // The sheet itself is transparent; the content lambda gets the shape and the container color
    u2_2.a(
        onDismiss,
        modifier,
        properties,
        screenWidth,
        f_2.b(16.dp, 16.dp),
        s_2.h,
        0L,
        0,
        AppThemes.themeLocal.current.common.scrim,
        null,
        { WindowInsets(0, 0, 0, 0) },
        null
    ) {
        ModalSheetContent(
            screenWidth = screenWidth,
            shape = sheetShape,
            containerColor = containerColor,
            content = content
        )
    }
}
