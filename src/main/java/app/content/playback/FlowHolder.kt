/*
 * Holds one shared pair of fade-in and fade-out transitions, both driven by the same 100 ms tween
 * with fast-out-linear-in easing.
 */
package app.content.playback

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

object FlowHolder {

    val enterTransition: EnterTransition

    val exitTransition: ExitTransition

    init {
        // Built once in init so enter and exit share a single spec; changing it here changes both.
        val animationSpec = tween<Float>(durationMillis = 100, easing = FastOutLinearInEasing)
        enterTransition = fadeIn(animationSpec)
        exitTransition = fadeOut(animationSpec)
    }
}
