package app.content.playback

import androidx.compose.ui.geometry.Offset

internal suspend fun resetImageOffset(originalImageCenter: TransformState, offset: Offset) {
    // Same body as animateImageOffset: only offset reaches settleZoom.
    originalImageCenter.settleZoom(offset)
}
