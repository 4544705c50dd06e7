/*
 * Builds the spot screen body from the submit state flags. A padded box shows a retry view on
 * error, a list skeleton while loading, or the header with either an item skeleton or a paged list
 * once contents exist. A close button is drawn last in the box's bottom-end corner, so it sits
 * over whichever branch was chosen.
 */
package app.feed2

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.CloseButton
import app.ui.components.LoadMoreList
import app.components.ScreenCenterContentBoxScope
import app.content2.ContentData
import app.spotlist.ItemSkeleton
import app.spotlist.ListSkeleton
import app.content.playback.RetryView

fun SpotScreenContent(
    state: SubmitDialogState.SubmitState,
    padding: PaddingValues,
    isVisible: MutableState<Boolean>,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onToggle: (Boolean) -> Unit,
    onAction: () -> Unit,
    context: Context,
    onSelect: (ContentData, List<String>) -> Unit,
    onSubmit: (String, Boolean) -> Unit,
    onRefresh: () -> Unit,
): @Composable ScreenCenterContentBoxScope.() -> Unit = {
    if (state.isEmpty) {
        // The empty view sits outside the box and its if/else chain, so it is drawn in addition to
        // the box contents; its callback sets isVisible to false.
        SpotEmptyContent(state.emptyState, state.spot, { isVisible.value = false }, centerAlign(padding))
    }
    Box(Modifier.padding(padding).fillMaxSize()) {
        // Error wins over loading, and loading wins over contents; with a null contents list and
        // neither flag set, the box holds only the close button.
        if (state.isError) {
            RetryView(onBack)
        } else if (state.isLoading) {
            ListSkeleton(Modifier.fillMaxWidth().padding(horizontal = 18.dp))
        } else if (state.contentPage?.contents != null) {
            Column {
                SpotHeader(state.header, state.spot, onToggle, { isVisible.value = false }, null)
                if (state.isContentLoading) {
                    ItemSkeleton(Modifier.padding(horizontal = 18.dp))
                } else if (!state.isEmpty) {
                    val contentPadding = PaddingValues(bottom = 82.dp)
                    // Remembered so the list content lambda is rebuilt only when the state,
                    // context or one of the three callbacks changes.
                    val content = remember(state, context, onSelect, onSubmit, onRefresh) {
                        ListContent(state, context, onSubmit, onSelect, onRefresh)
                    }
                    LoadMoreList(
                        Modifier.fillMaxSize(),
                        null,
                        contentPadding,
                        null,
                        null,
                        null,
                        false,
                        onAction,
                        content,
                    )
                }
            }
        }
        CloseButton(onClose, Modifier.align(Alignment.BottomEnd).padding(end = 4.dp, bottom = 4.dp))
    }
}
