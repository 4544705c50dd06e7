/*
 * Holds the next and previous content ids in a group, each with its full-screen support flag.
 */
package app.contentdetail

data class AdjacentContentInGroup(val nextContentId: String?, val isNextContentFullScreenSupported: Boolean, val prevContentId: String?,
                                  val isPrevContentFullScreenSupported: Boolean) {

    companion object
}
