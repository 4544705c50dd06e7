package app.onboarding

import a0.p3_2

/**
 * warmUpSource の c() の完了後に onComplete を呼び出す。
 */
class WarmUpThenRunAction(
    private val warmUpSource: p3_2,
    private val onComplete: () -> Unit
) {
    suspend operator fun invoke() {
        // onComplete runs only after c() returns; if c() throws, it is skipped.
        warmUpSource.c()
        onComplete.invoke()
    }
}
