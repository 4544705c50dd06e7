/*
 * Packs Offset(0, offsetY) into a Long, with x's raw float bits high and y's low, logs it via
 * Offset.k after logger.m("ImageContentGesture"), and stores it as originalImageCenter.maxOffset.
 */
package app.content.playback

import androidx.compose.ui.geometry.Offset

internal fun updateOriginalImageCenterOffset(originalImageCenter: TransformState, offsetY: Float) {
    // Offset(0f, offsetY) in its packed Long form
    val offsetValue = (0.0f.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
    val logger = yc.a_2.a
    logger.m("ImageContentGesture")
    logger.a(
        "originalImageCenterOffset: " + Offset.k(offsetValue)
    )
    originalImageCenter.maxOffset = offsetValue
}
