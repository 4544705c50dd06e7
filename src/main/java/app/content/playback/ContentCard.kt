/*
 * Draws one content row. ContentCard turns a ContentData into strings and a favorite toggle, then
 * passes them to ContentCardLayout, which lays them out beside an 82dp thumbnail. Loading draws a
 * skeleton of the same image size, with grey bars in place of the image and the text.
 * ContentCardLayout takes only plain strings, colors and an optional trailing slot, so any caller
 * can reuse it. Colors default to the palette read from LocalAppColors, and text styles come from
 * LocalAppTypography.
 */
package app.content.playback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content2.ContentData
import app.theme.ImagePlaceholderColor
import app.theme2.LocalAppColors
import app.theme2.LocalAppTypography
import app.ui.components.UrlImage
import app.ui2.safeClickable

@Composable
fun ContentCard(
    content: ContentData,
    subtitleColor: Color = LocalAppColors.current.palette.textTertiary,
    titleColor: Color = LocalAppColors.current.palette.textPrimary,
    onClick: () -> Unit,
    onClickFavoriteToggle: (ContentData, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
) {
    // The subtitle gets the suffix after one space only when subtitleSuffix is neither null nor
    // empty: subtitle "Season 2" with suffix "Episode 5" gives "Season 2 Episode 5", while a null
    // or "" suffix leaves the subtitle unchanged.
    ContentCardLayout(
        imageUrl = content.thumbnailUrl,
        subtitle = if (!content.subtitleSuffix.isNullOrEmpty()) {
            "${content.subtitle} ${content.subtitleSuffix}"
        } else {
            content.subtitle
        },
        subtitleColor = subtitleColor,
        title = content.title,
        titleColor = titleColor,
        modifier = modifier,
        contentPadding = contentPadding,
        onClick = onClick,
        trailingContent = {
            FavoriteToggleButton(content, onClickFavoriteToggle)
        },
    )
}

/**
 * The fixed height and vertical centering keep every card the same height, however long its text
 * is.
 */
@Composable
fun ContentCardLayout(
    imageUrl: String,
    subtitle: String,
    subtitleColor: Color,
    title: String,
    titleColor: Color,
    modifier: Modifier,
    contentPadding: PaddingValues,
    onClick: () -> Unit,
    trailingContent: (@Composable () -> Unit)?,
) {
    // The image size and the row height both use this value, so changing it resizes both together.
    val imageSize = 82.dp
    // With 12dp above and below, the height is 12 + 12 + 82 = 106dp. The click modifier comes
    // before padding, so clicks on the padded border also reach onClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            // The card grows by the vertical content padding around the image
            .height(contentPadding.calculateBottomPadding() + (contentPadding.calculateTopPadding() + imageSize))
            .safeClickable(onClick = onClick)
            .padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The same placeholder-color ColorPainter is passed for both painter arguments. The image
        // is clipped to 8dp rounded corners at the fixed size.
        UrlImage(
            imageUrl,
            Modifier
                .size(imageSize)
                .clip(RoundedCornerShape(8.dp)),
            ColorPainter(ImagePlaceholderColor),
            ColorPainter(ImagePlaceholderColor),
        )

        // weight(1f) gives the text whatever width is left after the image, the trailing content
        // and the 14dp gaps. Long text therefore ellipsizes instead of pushing the trailing
        // content out of the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // An empty subtitle drops both its line and its 6dp spacer, so the title sits alone
            // and is centered vertically.
            if (subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    color = subtitleColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppTypography.current.styles.text.subtitle,
                )
                Spacer(Modifier.height(6.dp))
            }

            // The title may wrap to two lines before it is cut with an ellipsis, while the
            // subtitle gets only one line.
            Text(
                text = title,
                color = titleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalAppTypography.current.styles.text.title,
            )
        }

        // When this is null, the row holds only the image and the text, and spacedBy adds no gap
        // after the column.
        trailingContent?.invoke()
    }
}

/**
 * This takes no content padding, so its height stays at 82dp, unlike a card with vertical padding.
 * It also uses a 16dp gap where the card uses 14dp.
 */
@Composable
fun Loading(
    modifier: Modifier
) {
    val imageSize = 82.dp
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(imageSize),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(imageSize)
                .clip(RoundedCornerShape(8.dp))
                .background(LocalAppColors.current.palette.skeleton)
        )

        Spacer(Modifier.width(16.dp))

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Both skeleton bars share this 12dp height and fill all the width left after the
            // image.
            val lineHeight = 12.dp
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(lineHeight)
                    .background(LocalAppColors.current.palette.skeleton)
            )

            Spacer(Modifier.height(6.dp))

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(lineHeight)
                    .background(LocalAppColors.current.palette.skeleton)
            )
        }
    }
}
