/*
 * Suspends on the repository's c call, then runs the onComplete callback.
 */
package app.onboarding

import a0.p3_2

internal class WaitThenInvoke (
    private val repository: p3_2,
    private val onComplete: () -> Unit
) {
    suspend fun run() {
        repository.c()
        onComplete()
    }
}
