/*
 * Wraps a LazyColumn and calls onLoadNext when the list's last item comes into view, so more rows
 * can be paged in. A snapshotFlow over the list's layout info turns the end-of-list check into a
 * stream of booleans. The effect is keyed to the LazyListState, and only true values reach the
 * callback.
 */
package app.ui.components

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.filter

@Composable
fun LoadMoreList(
  modifier: Modifier,
  state: LazyListState = rememberLazyListState(),
  contentPadding: PaddingValues,
  verticalArrangement: Arrangement.Vertical = Arrangement.Top,
  horizontalAlignment: Alignment.Horizontal = Alignment.Start,
  flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
  scrollEnabled: Boolean = true,
  onLoadNext: () -> Unit,
  content: LazyListScope.() -> Unit
) {
  // Holding the latest callback here lets the effect keep running when a new lambda arrives on
  // recomposition, and still call that newest lambda.
  val currentOnLoadMore by rememberUpdatedState(onLoadNext)

  // Requests the next page once the last item becomes visible
  LaunchedEffect(state) {
    snapshotFlow {
      val layoutInfo = state.layoutInfo
      // With no visible items this becomes -1, so the check below stays false.
      val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
      // Example: with 20 items and index 19 visible, the result is true. snapshotFlow drops equal
      // repeats, so onLoadNext fires once for each change from false to true. It fires again after
      // appended items push the end out of view and the end is reached once more.
      layoutInfo.totalItemsCount > 0 && lastVisibleIndex >= layoutInfo.totalItemsCount - 1
    }
      .filter { it }
      .collect { currentOnLoadMore() }
  }
  
  LazyColumn(
    state = state,
    modifier = modifier,
    contentPadding = contentPadding,
    verticalArrangement = verticalArrangement,
    horizontalAlignment = horizontalAlignment,
    flingBehavior = flingBehavior,
    userScrollEnabled = scrollEnabled,
    content = content
  )
}
