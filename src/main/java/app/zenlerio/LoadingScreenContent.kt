/*
 * Shows the loading state: a fixed 90dp image centered in a full-width box whose height the caller
 * passes, with one line of text pushed down from the box top by topPadding. Its receiver scope
 * means it can only be called inside AnimatedVisibility, as the sibling error content is.
 */
package app.zenlerio

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.jaldavan.aquavast.R
import app.theme2.AppTheme

@Composable
fun AnimatedVisibilityScope.LoadingScreenContent(
    padding: Dp,
    topPadding: Dp,
) {
    //Used in AnimatedVisibility
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(padding)
    ) {
        // Unlike the error animation, this image stays 90dp at every slot height, and it carries
        // no content description.
        Image(
            painter = painterResource(R.drawable.loading_image),
            contentDescription = null,
            modifier = Modifier
                .size(90.dp)
                .align(Alignment.Center),
        )
        // No width cap here, unlike the error column; topPadding alone sets the vertical position.
        Column(modifier = Modifier
            .padding(
                top = topPadding
            ).
            align(Alignment.TopCenter),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.loading_content_text),
                style = AppTheme.typography.paragraph.bold.md,
                color = AppTheme.colors.setting.commonText
            )
        }
    }
}
