/*
 * Serves as a lazy-list item content lambda that draws the notification settings section from the
 * UI state snapshot it was built with. The five toggle callbacks and the timing selection callback
 * go straight through to the section content, so every user action reaches the handlers given at
 * construction.
 */
package app.notification.settings

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.animation.animateContentSize
import androidx.compose.ui.Modifier
import app.notification.model.UserNotificationSetting.DailyNotification.Timing
import app.ui.components.SettingsSection

/** [LazyListScope.item] 内でコンテナを描画し、通知設定セクションを表示する。 */
class NotificationToggleItem(
    private val state: NotificationSettingsUiState,
    private val onFirstToggle: (Boolean) -> Unit,
    private val onSecondToggle: (Boolean) -> Unit,
    private val onThirdToggle: (Boolean) -> Unit,
    private val onFourthToggle: (Boolean) -> Unit,
    private val onFifthToggle: (Boolean) -> Unit,
    private val onItemChanged: (Timing) -> Unit
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope
    ) {
        // animateContentSize makes changes in the section's height animate instead of jumping.
        SettingsSection(modifier = Modifier.animateContentSize()) {
            // The timing callback is wired to onFirstItemSelect; the toggles keep their
            // first-to-fifth order.
            NotificationSettingsSectionContent(
                state = state,
                onToggleFirstNotification = onFirstToggle,
                onToggleSecondNotification = onSecondToggle,
                onToggleThirdNotification = onThirdToggle,
                onToggleFourthNotification = onFourthToggle,
                onToggleFifthNotification = onFifthToggle,
                onFirstItemSelect = onItemChanged
            )
        }
    }
}
