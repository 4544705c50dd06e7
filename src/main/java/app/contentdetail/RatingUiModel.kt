/*
 * Holds rating icon sizing and descriptor values; displayDuration defaults to 3 when not given.
 */
package app.contentdetail

data class RatingUiModel(
    val contentDescriptors: List<String>,
    val iconUrl: String,
    val heightRatio: Float,
    val iconHeight: Int,
    val iconWidth: Int,
    val iconBorderWidth: Int?,
    val displayDuration: Long = 3,
)
