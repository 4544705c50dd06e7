/*
 * Renders the model's content descriptors in bold with a 1.1em line height, using the font size
 * passed through scaledFontSize and the current theme's secondary text colour.
 */
package app.contentdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.content.playback.DescriptorsText
import app.ui.theme.LocalAppTheme
import app.ui.theme.scaledFontSize

/**
 * The content descriptors as text, in the theme's secondary text color.
 */
@Composable
fun TextListContent(model: DescriptorsUiModel, fontSize: TextUnit, width: Dp) {
    // Padding comes before width in the modifier chain, so width sizes the text area and the
    // padding is added around it. When the parent allows, a width of 200dp gives 228dp overall.
    DescriptorsText(
        model.contentDescriptors,
        TextStyle(
            fontSize = scaledFontSize(fontSize),
            fontWeight = FontWeight.Bold,
            lineHeight = 1.1.em,
            color = LocalAppTheme.current.colors.secondaryText,
        ),
        Modifier.padding(horizontal = 14.dp, vertical = 10.dp).width(width),
    )
}
