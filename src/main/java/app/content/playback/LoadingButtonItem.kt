/*
 * Renders a radio row that stands for the null choice. It shows as selected while the shared state
 * is null, and picking it clears the state.
 */
package app.content.playback

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.nintendo.model.FavoriteIp
import app.ui.components.RadioItem

@Composable
fun LazyItemScope.LoadingButtonItem(contentState: MutableState<FavoriteIp?>) {
  val defaultLabel = stringResource(2131820812)
  val isSelected = contentState.value == null
  // Remembered per state object, so recompositions reuse one lambda, and passing a different state
  // instance builds a new one.
  val onSelect = remember(contentState) { { contentState.value = null } }
  RadioItem(
    label = defaultLabel,
    isSelected = isSelected,
    modifier = Modifier.defaultMinSize(minHeight = 44.dp),
    onSelect = onSelect
  )
}
