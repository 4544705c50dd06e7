/*
 * A no-argument callback whose invoke branches on kind: it refreshes MainActivityViewModel, runs a
 * focus-state pass, reloads ContentDetailViewModel, clears needReloadMovie, or calls goBack on a
 * Router. The secondary constructor fixes kind to 3, so those instances clear the flag. The kind 1
 * pass gives focus states to entries of manager.e along the ancestors of the node from manager.c,
 * sets the remaining entries to Inactive, and then resets the manager's collections and its f
 * flag.
 */
package app.di

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.focus.FocusTargetNode
import app.content.ContentDetailViewModel
import app.router.Router
import app.ui.goBack
import com.jaldavan.aquavast.MainActivityViewModel
import kotlinx.coroutines.flow.update
import androidx.compose.ui.focus.FocusStateImpl

/**
 * [kind] ごとに参照先の関数を呼び分ける関数参照。
 */
class ReloadMovieFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : Bb.k(arity, flags, owner, receiver, name, signature), () -> Unit {

    /**
     * Arity 0 and flags 0 match the no-argument consumeNeedReloadMovie signature; kind 3 selects
     * the flag-clearing branch.
     */
    constructor(viewModel: ContentDetailViewModel) : this(
        0,
        viewModel,
        ContentDetailViewModel::class.java,
        "consumeNeedReloadMovie",
        "consumeNeedReloadMovie()V",
        0,
        3
    )

    override fun invoke() {
        // Any kind outside 0 to 3, negative values included, reaches the else branch and casts h
        // to Router.
        when (kind) {
            0 -> (h as MainActivityViewModel).refresh()
            1 -> {
                val manager = h as u0.j_2
                val node = manager.c.get() as FocusTargetNode?
                val targetNodes = manager.d
                val eventNodes = manager.e
                if (node == null) {
                    val elements = eventNodes.b
                    val metadata = eventNodes.a
                    // Group i of metadata covers elements i*8 to i*8+7; with three longs lastIndex
                    // is 1, so groups 0 and 1 are scanned, and fewer than two longs means no scan.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // count is 8 for every group before lastIndex and 7 at it: for i
                                // == lastIndex, 0.inv() is -1 and ushr 31 gives 1, and the count
                                // != 8 break then ends the loop.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // The low byte belongs to entry j; shifting by 8 brings the
                                    // next entry's byte down.
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as u0.h_2).o(FocusStateImpl.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) break
                            }
                            if (i == lastIndex) break
                            i++
                        }
                    }
                } else if (node.t_3) {
                    if (targetNodes.a(node)) {
                        node.Z1()
                    }
                    val focusState = node.Y1()
                    if (!node.g.t_3) {
                        K0.a_2.b("visitAncestors called on an unattached node")
                    }
                    var g: androidx.compose.ui.d_2.c_2? = node.g
                    // The first chain starts at node.g; after that, each step up through G()
                    // restarts g at L.d, and layout nodes whose L.e.j has neither bit of 0x1400
                    // are passed over.
                    var layoutNode: LayoutNode? = N0.k.g(node)
                    var activeCount = 0
                    while (layoutNode != null) {
                        if ((layoutNode.L.e.j and 0x1400) != 0) {
                            while (g != null) {
                                val kindSet = g.i
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        activeCount++
                                    }
                                    if (g is u0.h_2 && eventNodes.a(g)) {
                                        // Example: at the first 0x400 node activeCount becomes 1,
                                        // so a matching entry there gets focusState; a match after
                                        // a second 0x400 node gets ActiveParent.
                                        if (activeCount <= 1) {
                                            g.o(focusState)
                                        } else {
                                            g.o(FocusStateImpl.ActiveParent)
                                        }
                                        eventNodes.l(g)
                                    }
                                }
                                g = g.k_2
                            }
                        }
                        layoutNode = layoutNode.G()
                        g = layoutNode?.L?.d
                    }
                    val elements = eventNodes.b
                    val metadata = eventNodes.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as u0.h_2).o(FocusStateImpl.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) break
                            }
                            if (i == lastIndex) break
                            i++
                        }
                    }
                }
                // These calls run on every kind 1 invoke, even when node is non-null with t_3
                // false and both sweeps are skipped.
                manager.b.a()
                targetNodes.e()
                eventNodes.e()
                manager.f = false
            }
            2 -> (h as ContentDetailViewModel).reload()
            // update reruns the lambda if uiState changes during the write, and copy keeps every
            // other field.
            3 -> (h as ContentDetailViewModel).uiState.update { current ->
                current.copy(needReloadMovie = false)
            }
            else -> goBack(h as Router)
        }
    }
}
