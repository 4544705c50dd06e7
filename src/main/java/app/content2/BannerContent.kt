/*
 * Pairs a banner image URL and its width and height with its content.
 */
package app.content2

data class BannerContent(
    val imageUrl: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val content: ContentData
)
