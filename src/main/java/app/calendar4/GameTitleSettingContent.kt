/*
 * Renders a tappable block with the game name label over the given setting and a divider beneath
 * it. A tap anywhere in the block sets the shared enabled state to true; the caller owns that
 * state and reacts to the change.
 */
package app.calendar4

import com.jaldavan.aquavast.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.LabeledText
import app.ui2.safeClickable

class GameTitleSettingContent(val enabled: MutableState<Boolean>,
                              val setting: D_2.a_2
) {
    @Composable
    fun Content() {
        // Modifier order matters here. The bottom padding sits outside the clickable area, so the
        // 32dp gap below does not respond to taps. The horizontal padding sits inside it, so taps
        // on the side margins still count.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp)
                .safeClickable(onClick = { enabled.value = true })
                .padding(horizontal = 18.dp),
            verticalArrangement = Arrangement.Bottom,
        ) {
            LabeledText(
                text = stringResource(R.string.game_name),
                modifier = Modifier.padding(vertical = 8.dp),
            ) {
                GameTitleSetting(setting)
            }
            HorizontalDivider(modifier = Modifier.fillMaxWidth())
        }
    }
}
