/*
 * Draws the loaded rating icon at full available height, with its width derived from the rating
 * type's nominal icon proportions.
 */
package app.content.playback

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.content2.Rating
import coil3.compose.AsyncImagePainter

@Composable
fun RatingImageContent(
    rating: Rating,
    state: AsyncImagePainter
) {
    // Height is resolved first. For example, a 120×60 icon type gives ratio 2, so a 66 px tall
    // slot yields a 132 px wide image.
    val iconModifier = Modifier
        .fillMaxHeight()
        .aspectRatio(
            rating.ratingType.iconWidth.toFloat() / rating.ratingType.iconHeight.toFloat(),
            matchHeightConstraintsFirst = true
        )

    Image(
        painter = state,
        contentDescription = null,
        modifier = iconModifier,
        contentScale = ContentScale.FillHeight
    )

}
