/*
 * Models the content shown in a panel as a sealed interface with two data-class variants, image
 * and movie, that share size, text and color properties. The text checks build on one another, so
 * hasAnyText is true when either the top or the middle text has non-blank content.
 */
package app.content2

import app.model.CategoryColor

sealed interface ContentPanel {
    val width: Int
    val height: Int
    val topText: String
    val middleText: String?
    val title: String
    val categoryColor: CategoryColor
    val titleColor: MonthBuilder.Color

    fun hasTopText(): Boolean = topText.isNotBlank()
    /**
     * A null, empty or whitespace-only middle text all count as having no middle text.
     */
    fun hasMiddleText(): Boolean = !middleText.isNullOrBlank()
    fun hasAnyText(): Boolean = hasTopText() || hasMiddleText()

    object ContentPanelUtils {
        @JvmStatic
        fun getAspectRatio(panel: ContentPanel): Float {
            // Divides width by height as floats, so a 1920 by 1080 panel gives about 1.78.
            return panel.width.toFloat() / panel.height.toFloat()
        }
    }

    data class ImagePanel(
        val contentId: String,
        val url: String,
        override val width: Int,
        override val height: Int,
        override val topText: String,
        override val middleText: String?,
        override val title: String,
        override val categoryColor: CategoryColor,
        override val titleColor: MonthBuilder.Color,
        val isNews: Boolean
    ) : ContentPanel

    /**
     * Carries the same shared properties and flags as ImagePanel, plus a static image URL.
     */
    data class MoviePanel(
        val contentId: String,
        val url: String,
        override val width: Int,
        override val height: Int,
        val staticImageUrl: String,  // Field unique à MoviePanel
        override val topText: String,
        override val middleText: String?,
        override val title: String,
        override val categoryColor: CategoryColor,
        override val titleColor: MonthBuilder.Color,
        val isNews: Boolean
    ) : ContentPanel
}
