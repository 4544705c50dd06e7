/*
 * Drives a float between 0 and 1 behind the GestureController contract. start animates it to 1 and
 * stop animates it to 0, while seekTo jumps with no animation. The current fraction can be saved
 * and restored when state is lost.
 */
package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.saveable.Saver

class ExpandableAnimatable(
    private val animatable: Animatable<Float, AnimationVector1D>,
) : GestureController {

    /**
     * The default starts at fraction 0.
     */
    constructor() : this(Animatable(0f, Float.VectorConverter))

    override fun getFraction(): Float {
        return animatable.value
    }

    override suspend fun start() {
        animatable.animateTo(1f)
    }

    override suspend fun stop() {
        animatable.animateTo(0f)
    }

    override fun isRunning(): Boolean {
        return animatable.isRunning
    }

    override suspend fun seekTo(fraction: Float) {
        // snapTo sets the value at once and cancels any running animation.
        animatable.snapTo(fraction)
    }

    companion object {
        /**
         * Only the fraction is saved. A saved 0.4 comes back as a new Animatable that sits at 0.4
         * and is not running.
         */
        val Saver: Saver<ExpandableAnimatable, Float> = Saver(
            save = { it.getFraction() },
            restore = { ExpandableAnimatable(Animatable(it, Float.VectorConverter)) },
        )
    }
}
