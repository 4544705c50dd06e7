package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The app's own member of the R8-merged AppUtils; the library copies merged into it are in
 * AppUtilsLibraryCopies (out of the build).
 */
open class AppUtils {

    companion object {

        @JvmStatic
        @Composable
        fun getString2(resId: Int): String {
            return stringResource(resId)
        }
    }
}
