/*
 * Finds the nearest ancestor modifier node that is a SuspendingNodeVisitor and hands it the node's
 * coordinates with a BoundsRequest wrapping block; an unattached node or no match returns without
 * a call. It climbs each layout element's modifier chain from the tail up, then moves to the
 * parent element, skipping chains whose aggregate kind set lacks the flag. Flagged nodes are
 * searched through their delegates, with an ArrayVector holding pending candidates when several
 * delegates carry the flag.
 */
package ui.node

import androidx.compose.ui.Modifier
import bounds.BoundsRequest
import checks.throwIllegalState
import nodetree.DelegatingElement
import nodetree.NodeHolder
import nodetree.NodeUtils
import vectors.ArrayVector

// 0x80000 is the kind flag of nodes that may be a SuspendingNodeVisitor.
suspend fun visitAncestors(
  node: NodeHolder,
  block: () -> Any?
) {
    if(!(node.modifierNode().isAttached)){
      return
    }
    if (!node.modifierNode().isAttached) {
        throwIllegalState("visitAncestors called on an unattached node")
    }
    // Starting at the parent leaves node itself out of the search.
    var current: Modifier.Node? = node.modifierNode().parent
    var layoutNode = NodeUtils.requireLayoutElement(node)
    var nearestSuspending: Modifier.Node? = null

  ancestors@ while (layoutNode != null) {
      // The aggregate flag says whether any node in this chain can match, so unflagged chains are
      // skipped whole.
      if (layoutNode.chain.head.aggregateChildKindSet and 0x80000 != 0) {
          while (current != null) {
              if (current.kindSet and 0x80000 != 0) {
                  nearestSuspending = current
                  var mutableVector: ArrayVector<Modifier.Node>? = null
                nearest@ while (nearestSuspending != null) {
                      if (nearestSuspending is SuspendingNodeVisitor) {
                          break@ancestors
                      }
                      if (nearestSuspending.kindSet and 0x80000 != 0 &&
                        nearestSuspending is DelegatingElement
                      ) {
                          // c counts flagged delegates: one replaces the candidate directly, and a
                          // second moves both into the vector.
                          var c = 0
                          var delegate = nearestSuspending.delegate
                          while (delegate != null) {
                              if (delegate.kindSet and 0x80000 != 0) {
                                  c++
                                  when (c) {
                                      1 -> nearestSuspending = delegate
                                      else -> {
                                          if (mutableVector == null) {
                                              mutableVector = ArrayVector(0, arrayOfNulls<Modifier.Node>(16))
                                          }
                                            // Move the first match into the vector as well
                                          if (nearestSuspending != null) {
                                              mutableVector.add(nearestSuspending)
                                              nearestSuspending = null
                                          }
                                          mutableVector.add(delegate)
                                      }
                                  }
                              }
                              delegate = delegate.child
                          }
                          if (c == 1) {
                              continue@nearest
                          }
                      }
                      // Candidates without the flag or without exactly one flagged delegate are
                      // replaced by the vector's next node.
                      nearestSuspending = NodeUtils.pop(mutableVector)
                  }
              }
              current = current.parent
          }
      }
      layoutNode = layoutNode.parentElement()
      // The parent element's chain is scanned from its tail.
      current = layoutNode?.chain?.tail
  }

    val visitor = nearestSuspending as? SuspendingNodeVisitor ?: return
    val coordinates = NodeUtils.requireCoordinates(node)
    visitor.visitNode(coordinates = coordinates, block = BoundsRequest(block, coordinates))
}
