/*
 * Renders the FavoriteIp at a lazy-list index through favoriteIpItem, along with its selection
 * state.
 */
package app.favorites.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.nintendo.model.FavoriteIp

class FavoriteIpItemContent(
    private val multiSelect: Boolean,
    private val selectedIps: Set<FavoriteIp>,
    private val onToggle: (FavoriteIp, Boolean) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val ip = FavoriteIp.all[index]
        // Matches by reference, not equals, so only the same instance found in selectedIps counts
        // as selected.
        val active = selectedIps.any { it === ip }
        favoriteIpItem(ip, multiSelect, active, onToggle)
    }
}
