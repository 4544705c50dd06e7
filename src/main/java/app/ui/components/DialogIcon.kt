/*
 * Holds a composable that draws the app icon drawable as a decorative image with no accessibility
 * description.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.jaldavan.aquavast.R

val dialogIconContent: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.app_icon),
        contentDescription = null, // decorative
    )
}
