/*
 * Builds the rating ribbon. IconWithDescriptors tags its children with the ids that
 * IconWithDescriptorsLayout looks up. DescriptorsText draws the descriptor list one per line,
 * shrinking the font to fit.
 */
package app.content.playback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun IconWithDescriptors(
    iconSize: Int,
    spacingFactor: Int,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    descriptors: @Composable (() -> Unit)? = null
) {
    // The modifier chain paints white, insets 2 dp, then paints black. This gives a white frame,
    // and the black shows through the spacing gaps around the children.
    Layout(
        content = {
            Box(
                modifier = Modifier.layoutId("icon"),
                content = {
                    icon ()
                }
            )
            if (descriptors != null) {
                // The descriptors get their own white background, so they read as a white panel
                // inside the black area.
                Box(
                    modifier = Modifier
                        .background(Color.White)
                        .layoutId("descriptors"),
                    contentAlignment = Alignment.CenterStart,
                    content = { descriptors () }
                )
            }
        },
        modifier = modifier
            .background(Color.White)
            .padding(2.dp)
            .background(Color.Black),
        measurePolicy = remember(iconSize, spacingFactor) {
            // Keyed on both ints, so the policy is rebuilt only when the spacing inputs change.
            IconWithDescriptorsLayout(iconSize, spacingFactor)
        }
    )
}


@Composable
fun DescriptorsText(
    descriptors: List<String>,
    style: TextStyle,
    modifier: Modifier
) {
    // Each descriptor becomes its own line. Joining is redone only when the list changes.
    val text = remember(descriptors) {
        descriptors.joinToString("\n")
    }
    // maxLines equals the descriptor count, so autosize steps down in 0.25 sp increments from
    // style.fontSize toward 1 sp until all lines fit the constraints.
    BasicText(
        text = text,
        modifier = modifier,
        style = style,
        maxLines = descriptors.size,
        autoSize = TextAutoSize.StepBased(
            minFontSize = 1.sp,
            maxFontSize = style.fontSize,
            stepSize = 0.25.sp
        )
    )
}
