/*
 * Draws the brand drawable centred horizontally in a full-width column whose background is the
 * theme's loading commonBg colour.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.jaldavan.aquavast.R
import app.theme2.AppThemes

@Composable
fun BrandLogo() {
    // With no height modifier the column wraps the image, so the vertical centring only has an
    // effect if a parent gives it extra height.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(AppThemes.LocalAppColors.current.loading.commonBg),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The contentDescription is a fixed literal, so accessibility services announce the same
        // label in every locale.
        Image(
            painter = painterResource(id = R.drawable.brand_nintendo),
            contentDescription = "Nintendo"
        )
    }
}
