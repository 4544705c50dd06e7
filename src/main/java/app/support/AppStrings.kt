package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * AppUtils' getString2, moved here from AppUtils.kt (the rest of that file is R8-merged library
 * internals, left out of the build) under the name its callers use.
 */
object AppUtils {
        @JvmStatic
        @Composable
        fun getString2(resId: Int): String {
            return stringResource(resId)
        }
}
