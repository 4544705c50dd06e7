/*
 * Feeds pull-to-refresh parameters into a Compose modifier node. create builds a PullToRefreshNode
 * from the element's current values, and update copies them onto the existing node whenever the
 * element changes.
 */
package com.jaldavan.aquavast.core.ui.component

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp
import app.ui.components.GestureController
import components.PullToRefreshNode
import kotlinx.coroutines.launch

data class PullToRefreshElement(
    val isRefreshing: Boolean,
    val onRefresh: () -> Unit,
    val enabled: Boolean = true,
    val state: GestureController,
    val threshold: Dp,
) : ModifierNodeElement<PullToRefreshNode>() {
    override fun create(): PullToRefreshNode = PullToRefreshNode(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        enabled = enabled,
        state = state,
        threshold = threshold,
    )

    override fun update(node: PullToRefreshNode) {
        node.onRefresh = onRefresh
        node.enabled = enabled
        node.state = state
        node.threshold = threshold
        // The node's refresh animation is started only when isRefreshing actually changes, for
        // example from false to true, and not on every recomposition that passes the same value.
        if (node.isRefreshing != isRefreshing) {
            node.isRefreshing = isRefreshing
            // The refreshing state changed; let the node react on its own coroutine scope
            node.coroutineScope.launch { node.animateRefreshState() }
        }
    }
}
