package app.content.playback

import v0.c_2

internal suspend fun resetImageOffset(originalImageCenter: TransformState, offset: c_2) {
    // Same body as animateImageOffset: only offset.a reaches settleZoom.
    originalImageCenter.settleZoom(offset.a)
}
