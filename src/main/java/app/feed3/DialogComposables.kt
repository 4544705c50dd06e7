/*
 * Holds one shared composable block, run in a column scope, that draws the dialog image with no
 * content description.
 */
package app.feed3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.jaldavan.aquavast.R

object DialogComposables {
    val contentLambda: @Composable ColumnScope.() -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.dialog_image),
            contentDescription = null
        )
    }
}
