package app.contentdetail

import androidx.compose.ui.unit.Dp

/**
 * equals stays the default over the four properties. The constant extra term keeps hashCode
 * consistent with it.
 */
data class StillImageFooterUiModel(
    val title: String,
    val hasNextContent: Boolean,
    val informationEnabled: Boolean,
    val isFullScreen: Boolean
) {
    // hasFullScreenIcon is always true for this model, so it is folded into hashCode and toString.
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + hasNextContent.hashCode()
        result = result * 31 + informationEnabled.hashCode()
        result = result * 31 + isFullScreen.hashCode()
        return result * 31 + true.hashCode()
    }

    override fun toString(): String =
        "StillImageFooterUiModel(title=" + title +
            ", hasNextContent=" + hasNextContent +
            ", informationEnabled=" + informationEnabled +
            ", isFullScreen=" + isFullScreen +
            ", hasFullScreenIcon=true)"

    companion object {
        // Total height taken up by the footer.
        val footerHeight: Dp = innerPaddingSmall + innerPadding + rowHeight
    }
}
