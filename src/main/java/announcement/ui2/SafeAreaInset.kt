/*
 * Serializable inset sizes for the four screen edges.
 */
package announcement.ui2

import kotlinx.serialization.Serializable

@Serializable
data class SafeAreaInset(
    val top: Int,
    val bottom: Int,
    val right: Int,
    val left: Int
) {
    /**
     * Bottom becomes 0, so (10, 4, 2) gives top 10, bottom 0, right 4, left 2.
     */
    constructor(top: Int, right: Int, left: Int) : this(top, 0, right, left)
}
