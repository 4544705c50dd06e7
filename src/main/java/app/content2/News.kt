/*
 * Pairs a content list with an id list; withContents replaces the contents and keeps the ids.
 */
package app.content2

data class News(
    val contents: List<ContentData>,
    val allContentIds: List<String>,
) {
    fun withContents(contents: List<ContentData>): News = copy(contents = contents)
}
