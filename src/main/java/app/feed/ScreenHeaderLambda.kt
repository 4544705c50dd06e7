/*
 * Composable wrapper that renders the feed state's announcement with EventSection, passing null as
 * the second argument, then onClick.
 */
package app.feed

import androidx.compose.runtime.Composable
import app.announcement.FeedItemData

class ScreenHeaderLambda(
    private val state: AnimationViewModel.FeedUiState,
    private val onClick: (FeedItemData) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EventSection(state.announcement, null, onClick)
    }
}
