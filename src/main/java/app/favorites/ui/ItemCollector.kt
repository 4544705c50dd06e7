/*
 * Turns pager page changes into callbacks: ItemCollector suspends while it collects the current
 * page, and ItemEmitter maps each page to an entry of ips.
 */
package app.favorites.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.nintendo.model.CharacterType
import kotlinx.coroutines.flow.FlowCollector

suspend fun ItemCollector(
    images: PagerState,
    ips: List<CharacterType>,
    onIpChanged: ((CharacterType) -> Unit)?
) {
    snapshotFlow { images.currentPage }.collect(ItemEmitter(ips, onIpChanged))
}

class ItemEmitter(private val ips: List<CharacterType>, private val onIpChanged: ((CharacterType) -> Unit)?) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        // Modulo wraps pages past the list end, so page 7 with 3 entries picks index 1; an empty
        // list throws.
        val ip = ips[value.toInt() % ips.size]
        onIpChanged?.invoke(ip)
    }
}
