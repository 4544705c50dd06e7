/*
 * Draws a closable notice block: a column framed by two separators, with a close button at the
 * end, a bell icon beside centered secondary text, and a labeled text button. The notice text goes
 * through LabeledText, which measures and places it with a remembered TextMeasurePolicy inside a
 * SubcomposeLayout.
 */
package app.feed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.Divider
import app.ui.components.CloseIconButton
import app.ui.components.TextButton
import app.theme2.AppTheme
import com.jaldavan.aquavast.R

object CloseBar {
    /**
     * onClickClose goes to the close icon button, content is handed to the text button together
     * with its label, and modifier applies only to the outer column.
     */
    @Composable
    fun ClosableHeader(
        onClickClose: () -> Unit,
        content: () -> Unit,
        modifier: Modifier
    ) {
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Divider(AppTheme.colors.setting.commonSeparater)

            Spacer(Modifier.height(8.dp))

            // Aligned to the end edge, unlike the column's other children, which are centered
            // horizontally.
            CloseIconButton(Modifier.align(Alignment.End), onClickClose)

            // The 26 dp side padding insets the icon and notice text from the column edges, with 6
            // dp between the two.
            Row(
                modifier = Modifier.padding(horizontal = 26.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_notification_bell),
                    contentDescription = null,
                    tint = AppTheme.colors.common.icon
                )

                LabeledText(
                    text = stringResource(R.string.close_bar_notice),
                    style = AppTheme.typography.paragraph.reg.sm,
                    color = AppTheme.colors.setting.commonTextSub,
                    textAlign = TextAlign.Center
                )
            }

            Spacer(Modifier.height(12.dp))

            TextButton(stringResource(R.string.close_bar_button), content)

            Spacer(Modifier.height(30.dp))

            Divider(AppTheme.colors.setting.commonSeparater)
        }
    }

    @Composable
    fun LabeledText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color,
        textAlign: TextAlign,
        style: TextStyle,
        onTextLayout: (TextLayoutResult) -> Unit = {}
    ) {
        // The policy is rebuilt only when text, color, alignment or style changes; onTextLayout is
        // not a key, so the callback captured at creation stays in use until one of those four
        // changes.
        val measurePolicy = remember(text, color, textAlign, style) {
            TextMeasurePolicy(text, color, textAlign, style, onTextLayout)
        }
        SubcomposeLayout(modifier, measurePolicy)
    }
}
