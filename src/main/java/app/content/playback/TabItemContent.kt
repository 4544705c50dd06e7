/*
 * Builds a lazy-list item lambda that shows the FavoriteIp at an index as a radio option labelled
 * with its flag string resource. The option is checked when the item equals the shared selection,
 * and clicking it writes the item into that state.
 */
package app.content.playback

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.nintendo.model.FavoriteIp
import app.support.flag
import app.ui.components.RadioOptionItem

fun TabItemContent(
    selectedItem: MutableState<FavoriteIp>,
    items: ArrayList<*>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index] as FavoriteIp
    val s = stringResource(item.flag)
    val b = item == selectedItem.value
    val mod = Modifier.defaultMinSize(minHeight = 44.dp)
    RadioOptionItem(s, b, mod, onClick = { selectedItem.value = item })
}
