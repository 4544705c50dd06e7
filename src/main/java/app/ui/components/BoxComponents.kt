package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Box layouts that the decompiled restart lambdas of app/ui/components draw again. */
object BoxComponents {
    /** An empty box filling the space [modifier] gives it. */
    @JvmStatic
    @Composable
    fun FillBox(modifier: Modifier) {
        Box(modifier.fillMaxSize())
    }
}
