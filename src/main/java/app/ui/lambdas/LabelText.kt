/*
 * Emits a list-item section label: a 28dp gap above, the text inset 4dp from the start in the
 * small regular paragraph style with the sub-text colour, then a 6dp gap below. It reads colours
 * and type from AppTheme.
 */
package app.ui.lambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme

@Composable
fun LazyItemScope.drawLabel(label: String) {
    Spacer(Modifier.height(28.dp))
    val color = AppTheme.colors.setting.commonTextSub
    val style = AppTheme.typography.paragraph.reg.sm
    Text(
        text = label,
        modifier = Modifier.padding(start = 4.dp),
        color = color,
        style = style
    )
    Spacer(Modifier.height(6.dp))
}
