/*
 * Converts a network `UserRight` into an `Item`, translating its lowercase status enum and copying
 * the nested right into a `Right`.
 */
package app.mapper2

import app.net.model.UserRight
import app.nintendo.model.Item
import app.nintendo.model.Right

fun toItem(userRight: UserRight) = with(userRight) {
    Item(
        id = id,
        name = name,
        groupId = groupId,
        expiresAt = expiresAt,
        status = when (status) {
            UserRight.Status.granted -> Item.Status.GRANTED
            UserRight.Status.consumed -> Item.Status.CONSUMED
        },
        right = with(right) {
            // Inside `with(right)`, `id` and `expiresAt` resolve to the right's own fields, not
            // the user right's.
            Right(
                availableFrom = availableFrom,
                expiresAt = expiresAt,
                id = id,
                displayName = displayName,
                rightGroupId = rightGroupId,
            )
        },
    )
}
