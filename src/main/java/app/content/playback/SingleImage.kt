/*
 * Holds an image URL together with its width and height as floats.
 */
package app.content.playback

data class SingleImage(
    val contentUrl: String,
    val sizeWidth: Float,
    val sizeHeight: Float
)
