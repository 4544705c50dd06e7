/*
 * Sets tutorialStep back to 0 each time it is called.
 */
package app.npf2

import androidx.compose.runtime.MutableIntState

fun resetScrollEffect(
    tutorialStep: MutableIntState,
) {
    tutorialStep.intValue = 0
}
