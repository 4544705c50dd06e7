/*
 * Models a seek step forward or backward. seekAmount is ten per step, so 3 steps give 30, while
 * offset stays ±10 seconds for any count.
 */
package app.stepping

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

sealed class StepDirection(open val stepCount: Int) {

    abstract val seekAmount : Long
    abstract val offset : Duration

    data class Forward(override val stepCount : Int) : StepDirection(stepCount) {

        override val seekAmount = stepCount * 10L

        override val offset = 10L.seconds

    }

    data class Backward(override val stepCount : Int) : StepDirection(stepCount) {

        // The step amount stays positive; only the offset points backwards.
        override val seekAmount = stepCount * 10L

        override val offset = (-10L).seconds
    }

}
