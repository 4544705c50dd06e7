/*
 * Wraps the game title block in a section titled with the calendar string, passing the shared
 * enabled state and the setting straight through.
 */
package app.calendar4

import com.jaldavan.aquavast.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.support.SettingSection

class GameTitleSettingItem(val enabled: MutableState<Boolean>,
                      val setting: D_2.a_2) {
    @Composable
    fun Item() {
        SettingSection(
            title = stringResource(R.string.calendar),
        ) {
            GameTitleSettingContent(enabled, setting).Content()
        }
    }
}
