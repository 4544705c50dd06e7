/*
 * Holds the one-second step duration as a java.time.Duration.
 */
package app.stepping

import java.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration

object StepTiming {

    val stepDuration: Duration = 1.seconds.toJavaDuration()
}
