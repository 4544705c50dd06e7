package app.content.playback

import androidx.compose.ui.geometry.Offset

internal suspend fun animateImageOffset(originalImageCenter: TransformState, offset: Offset) {
    // Same body as resetImageOffset: only offset reaches settleZoom.
    originalImageCenter.settleZoom(offset)
}
