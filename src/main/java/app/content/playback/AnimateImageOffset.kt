package app.content.playback

import v0.c_2

internal suspend fun animateImageOffset(originalImageCenter: TransformState, offset: c_2) {
    // Same body as resetImageOffset: only offset.a reaches settleZoom.
    originalImageCenter.settleZoom(offset.a)
}
