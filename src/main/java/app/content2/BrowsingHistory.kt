/*
 * Holds a content list beside an ID list; withContents replaces only the content list.
 */
package app.content2

data class BrowsingHistory(
    val contents: List<ContentData>,
    val allContentIds: List<String>
) {
    fun withContents(contents: ArrayList<ContentData>): BrowsingHistory =
        this.copy(contents = contents)
}
