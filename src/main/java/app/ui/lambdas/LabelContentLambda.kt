/*
 * A class holding a label, whose invoke emits, in order, a 14dp spacer, the label in bold headline
 * style with the button-text colour, a 7dp spacer and a 26dp calendar icon tinted with the icon
 * colour. It has no layout of its own, so the caller's container arranges these pieces. The null
 * contentDescription means accessibility services skip the icon.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavan.aquavast.R
import app.theme2.AppThemes

class LabelContentLambda(val text: String) {

    @Composable
    operator fun invoke() {
        Spacer(Modifier.width(14.dp))
        val style = AppThemes.typography.headline.bold.md
        val color = AppThemes.colors.common.buttonText
        Text(
            text = text,
            color = color,
            style = style
        )
        Spacer(Modifier.width(7.dp))
        Icon(
            painter = painterResource(R.drawable.icons_theme_structure_calendar),
            contentDescription = null,
            modifier = Modifier.size(26.dp),
            tint = AppThemes.colors.common.icon
        )
    }
}
