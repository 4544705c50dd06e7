package app.transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset
import androidx.compose.animation.fadeIn as composeFadeIn
import androidx.compose.animation.fadeOut as composeFadeOut
import androidx.compose.animation.scaleIn as composeScaleIn
import androidx.compose.animation.scaleOut as composeScaleOut
import androidx.compose.animation.slideInHorizontally as composeSlideInHorizontally
import androidx.compose.animation.slideInVertically as composeSlideInVertically
import androidx.compose.animation.slideOutHorizontally as composeSlideOutHorizontally
import androidx.compose.animation.slideOutVertically as composeSlideOutVertically

/**
 * The Compose enter/exit transitions the navigation graph's Java lambdas hand to its destinations,
 * callable from Java (scaleIn's JVM name is mangled). Offsets are given in pixels of the full size.
 */
object Transitions {
    @JvmStatic
    fun fadeIn(): EnterTransition = composeFadeIn()

    /** Fades in from transparent, timed by [animationSpec]. */
    @JvmStatic
    fun fadeIn(animationSpec: FiniteAnimationSpec<Float>): EnterTransition = composeFadeIn(animationSpec = animationSpec)

    @JvmStatic
    fun fadeOut(): ExitTransition = composeFadeOut()

    @JvmStatic
    fun scaleIn(initialScale: Float): EnterTransition = composeScaleIn(initialScale = initialScale)

    @JvmStatic
    fun scaleOut(targetScale: Float): ExitTransition = composeScaleOut(targetScale = targetScale)

    @JvmStatic
    fun slideInHorizontally(initialOffsetX: (Int) -> Int): EnterTransition =
        composeSlideInHorizontally(initialOffsetX = initialOffsetX)

    /** Slides in from the left by half the width (Compose's default offset), timed by [animationSpec]. */
    @JvmStatic
    fun slideInHorizontally(animationSpec: FiniteAnimationSpec<IntOffset>): EnterTransition =
        composeSlideInHorizontally(animationSpec = animationSpec)

    @JvmStatic
    fun slideInVertically(initialOffsetY: (Int) -> Int): EnterTransition =
        composeSlideInVertically(initialOffsetY = initialOffsetY)

    @JvmStatic
    fun slideOutHorizontally(targetOffsetX: (Int) -> Int): ExitTransition =
        composeSlideOutHorizontally(targetOffsetX = targetOffsetX)

    @JvmStatic
    fun slideOutVertically(targetOffsetY: (Int) -> Int): ExitTransition =
        composeSlideOutVertically(targetOffsetY = targetOffsetY)
}
