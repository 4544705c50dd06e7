/*
 * Node holder that visitAncestors can select and pass coordinates with a BoundsRequest.
 */
package ui.node

import bounds.BoundsRequest
import nodetree.ElementCoordinates
import nodetree.NodeHolder

interface SuspendingNodeVisitor : NodeHolder {
    suspend fun visitNode(coordinates: ElementCoordinates?, block: BoundsRequest)
}
