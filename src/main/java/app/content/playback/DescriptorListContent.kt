/*
 * Renders a rating's content descriptors as bold black text in a 104 dp wide padded column. The
 * starting font size comes from toRelativeSize applied to 8 sp, and DescriptorsText then shrinks
 * it until every descriptor fits on its own line.
 */
package app.content.playback

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.content2.Rating
import app.theme2.AppThemes
import app.theme2.DimensionUtils.toRelativeSize

@Composable
fun DescriptorListContent(rating: Rating) {
    val descriptors = rating.contentDescriptors
    // This size is the autosize ceiling in DescriptorsText, so the text is never drawn larger than
    // it, only stepped down.
    val localDescriptorsSize = toRelativeSize(8.sp)
    val localLineHeight = 1.1.em
    val localTextColor = AppThemes.themeLocal.current.common.black

    DescriptorsText(
        descriptors = descriptors,
        style = TextStyle(
            color = localTextColor,
            fontSize = localDescriptorsSize,
            fontWeight = FontWeight.Bold,
            lineHeight = localLineHeight
        ),
        modifier = Modifier
            .padding(horizontal = 4.dp, vertical = 5.dp)
            .width(104.dp)
    )
}
