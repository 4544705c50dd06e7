/*
 * Reads the Glance context and lays out PreviewColumnContent in a Column, passing onDismiss
 * through as its action.
 */
package app.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.LocalContext
import androidx.glance.layout.Column

class PreviewScaffold(
    private val onDismiss: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val context: Context = LocalContext.current
        Column(
            content = PreviewColumnContent(context, onDismiss),
        )
    }
}
